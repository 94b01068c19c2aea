/*
 * Assembles the detail screen. setupViews mounts the libGDX scene and routes weather menu picks
 * into the view model. setupListeners wires back and settings, then observes the activity-scoped
 * view models so each change reaches the scene, the bullets or a dialog. All observers use
 * viewLifecycleOwner, so they detach when the view is destroyed.
 */
package app.ui.observers

import androidx.fragment.app.activityViewModels
import app.obrovia.ui.SettingDetailDialog
import base.BaseBindingFragment
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding
import common.hoangdz.lib.extensions.clickNoAnim
import common.hoangdz.lib.extensions.replace
import common.hoangdz.lib.extensions.showDialog
import haptics.HapticHelper

/**
 * The gun detail: the libGDX gun view in fragment_container under the bullets, fire modes,
 * weather menu, settings and back. MainActivity keeps one instance and shows or hides it.
 */
class GunDetailFragment : BaseBindingFragment<FragmentDetailGunBinding>() {
    val gunViewModel by activityViewModels<GunViewModel>()

    /**
     * Activity-scoped, so PlaySoundTask and MainActivity reach the same sound player.
     */
    val detailViewModel by activityViewModels<GunDetailViewModel>()

    @JvmField
    val settingViewModelLazy = activityViewModels<SettingDetailViewModel>()

    @JvmField
    val hapticHelperLazy = lazy { HapticHelper(requireContext()) }

    /**
     * One scene fragment for this fragment's whole life, so the weather and config observers reach
     * the same instance.
     */
    private val appFragment by lazy { GunDetailAppFragment() }

    override fun FragmentDetailGunBinding.setupViews() {
        // Uses replace rather than add, so a rebuilt view does not stack a second scene.
        childFragmentManager.replace(fragmentContainer, appFragment)
        // Menu picks go to the view model and come back through selectedWeather, which updates the
        // menu and the scene together.
        weatherView.onItemSelected = { detailViewModel.selectWeather(it) }
    }

    override fun FragmentDetailGunBinding.setupListeners() {
        tvBack.clickNoAnim { requireActivity().onBackPressed() }
        tvSetting.clickNoAnim { showDialog(SettingDetailDialog()) }
        val owner = viewLifecycleOwner
        // Registered before the ignored modes, so a gun's filter applies to the full list.
        detailViewModel.fireModes.value.observe(owner, GunScreenObserver(this, 0))
        detailViewModel.selectedWeather.observe(owner) {
            weatherView.selectedItem = it
            appFragment.gunDetailApp.setWeather(weatherTypeAt(it))
        }
        with(gunViewModel) {
            selectedGunLiveData.observe(owner, GunDetailFragmentObserver(this@GunDetailFragment, 0))
            configLiveData.observe(owner, GunDetailObserver(appFragment, 1))
            rangeLiveData.observe(owner, GunDetailObserver(this@setupListeners, 0))
            ignoredModesLiveData.observe(
                owner, MainScreenObserver(this@GunDetailFragment, this@setupListeners, 0)
            )
            stateLiveData.observe(
                owner, ReloadStateObserver(this@setupListeners, this@GunDetailFragment, 0)
            )
            // A second stateLiveData observer. Kind 1 opens the reload confirmation on
            // START_RELOAD.
            stateLiveData.observe(owner, GunDetailFragmentObserver(this@GunDetailFragment, 1))
        }
    }

    companion object {
        /**
         * The weather menu's index (none, rain, snow, sun) as the gun view's weather, none as null.
         */
        fun weatherTypeAt(index: Int) = when (index) {
            1 -> WeatherView.RAIN
            2 -> WeatherView.SNOW
            3 -> WeatherView.SUN
            else -> null
        }
    }
}
