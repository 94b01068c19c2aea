package belsalor

import androidx.fragment.app.viewModels

import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.databinding.DialogReloadConfirmBinding

import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.getScreenSize

import interstitial.InterstitialAdManager

class ReloadConfirmDialog : BaseBindingDialogFragment<DialogReloadConfirmBinding>() {
    val viewModel by viewModels<GunViewModel>()

    /**
     * Must be assigned before the reload button is tapped, or show() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nonRewardInter: InterstitialAdManager

    override fun getScreenHeight(): Int {
        // Falls back to 0 when the dialog has no context.
        return context?.getScreenSize()?.second ?: 0
    }

    override fun prepareBinding(binding: DialogReloadConfirmBinding) {

    }

    override fun bindViews(binding: DialogReloadConfirmBinding) {
        binding.tvReload.clickNoAnim {
            // The reload runs only through the interstitial's completion callback, not directly on
            // tap.
            nonRewardInter.show(requireActivity(), ReloadConfirmListener(this))
        }
        binding.imgClose.clickNoAnim {
            dismiss()
        }
    }
}
