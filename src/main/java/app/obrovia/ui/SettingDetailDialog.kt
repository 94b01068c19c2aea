/*
 * A full-screen-width dialog that lists settings in a vertical RecyclerView. It cannot be
 * cancelled, so only the close icon dismisses it. Each list the view model's setting LiveData
 * emits is handed to the adapter.
 */
package app.obrovia.ui

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel
import com.taltenia.gun_sound.databinding.DialogSettingGunDetailBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.getScreenSize

class SettingDetailDialog : BaseBindingDialog<DialogSettingGunDetailBinding>() {

    private val viewModel: SettingDetailViewModel by viewModels()
    /**
     * Lazy, so requireContext() runs only once the dialog is attached. setupRecycler and
     * observeViewModel share this one instance.
     */
    private val adapter: SettingsAdapter by lazy { SettingsAdapter(requireContext()) }

    override fun bindCloseButton(binding: DialogSettingGunDetailBinding) {
        binding.imgClose.clickNoAnim {
            dismiss()
        }
    }

    override fun setupRecycler(binding: DialogSettingGunDetailBinding) {
        with(binding.rvSettings) {
            this.adapter = this@SettingDetailDialog.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun isCancelable(): Boolean = false

    /**
     * Falls back to 0 when there is no context or no screen size.
     */
    override fun getDialogWidth(): Int = context?.getScreenSize()?.first ?: 0

    override fun observeViewModel(binding: DialogSettingGunDetailBinding) {
        // The observer is registered with the dialog itself as lifecycle owner.
        viewModel.settingLiveData.observe(this) {
            adapter.replaceData(it)
        }
    }
}
