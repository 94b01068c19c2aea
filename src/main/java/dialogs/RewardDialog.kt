/*
 * Dialog for a locked gun that offers rewarded ads toward it. When the binding is ready, the gun
 * is read from the "gun" argument. bindGun then fills in the progress text and thumbnail, or
 * dismisses the dialog if the gun is no longer locked. Close and reward taps go to DismissClick
 * and RewardClick, and two shared observers follow the view model's loading and gun data.
 */
package dialogs

import androidx.fragment.app.viewModels
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.databinding.DialogRewardRequesterBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.loadGlide
import app.ui.observers.GunScreenObserver
import app.ui.observers.ReloadStateObserver
import calrivio.Gun
import ads.RewardAdHelper

class RewardDialog : BindingDialog<DialogRewardRequesterBinding>() {

    val viewModel by viewModels<GunViewModel>()

    var selectedGun: Gun? = null

    lateinit var loadingDialog: LoadingDialog

    lateinit var rewardAdHelper: RewardAdHelper

    override fun bindListeners(binding: DialogRewardRequesterBinding) =
        with(binding) {
            imgClose.clickNoAnim(DismissClick(this@RewardDialog))
            constraintReward.clickNoAnim(RewardClick(this@RewardDialog))
        }

    override fun getDialogTheme(): Int {
        return 0
    }

    override fun onBindingReady(binding: DialogRewardRequesterBinding) {
        selectedGun = arguments?.getParcelable("gun")
        selectedGun?.run { bindGun(binding, this) }
    }

    fun bindGun(binding: DialogRewardRequesterBinding, gun: Gun) {
        // Ignores any gun except the one this dialog was opened for, so updates about other guns
        // leave the view unchanged.
        if (gun != selectedGun) return
        if (!viewModel.isGunLocked(gun)) {
            dismiss()
            return
        }
        with(binding) {
            tvAdRequire.isSelected = true
            // Shows progress as price over requirement, for example 2/5 when getGunPrice returns 2
            // and rewardRequire is 5.
            tvAdRequire.text = getString(
                R.string.button_get_reward,
                "${viewModel.getGunPrice(gun)}/${gun.rewardRequire}"
            )
            imgGun.loadGlide(gun.getThumbPath())
        }
    }

    override fun observeViewModel(binding: DialogRewardRequesterBinding) {
        // the int selects the shared observer's behaviour
        with(viewModel) {
            loadingLiveData.observe(
                this@RewardDialog,
                GunScreenObserver(
                    this@RewardDialog,
                    2
                )
            )
            getGunLiveData().observe(
                this@RewardDialog,
                ReloadStateObserver(
                    this@RewardDialog,
                    binding,
                    1
                )
            )
        }
    }
}
