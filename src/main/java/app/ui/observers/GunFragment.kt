package app.ui.observers

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import com.taltenia.gun_sound.databinding.FragmentGunBinding
import common.hoangdz.lib.extensions.gone
import common.hoangdz.lib.extensions.visible

class GunFragment : BaseFragment<FragmentGunBinding>() {

    private val gunViewModel by activityViewModels<GunViewModel>()
    private val gunDetailViewModel by activityViewModels<GunDetailViewModel>()

    /**
     * Lazy so requireContext() runs only on first use inside an observer, once the fragment is
     * attached.
     */
    private val gunDetailApp by lazy { GunDetailApp(requireContext()) }

    override fun observeData() {
        gunViewModel.selectedGunLiveData.observe(this) {
            // Load first: the mode, resource links and frame read below all come from the loaded
            // model.
            gunDetailApp.loadFromModel(it)
            gunDetailViewModel.updateDefaultMode(gunDetailApp.getModeGun())
            binding.fullScreenViewerGif.setImage(GlideLite(gunDetailApp.linkGunResource))
            binding.imgBackground.setImage(GlideLite(gunDetailApp.gunBackground))
            // parseColor throws IllegalArgumentException if colorBg is not a valid colour string.
            val color = Color.parseColor(it.colorBg)
            gunDetailApp.colorBorder = color
            binding.view1.backgroundTintList = ColorStateList.valueOf(color)
            binding.view2.backgroundTintList = ColorStateList.valueOf(color)
            binding.gunSeekbarMode.thumbTintList = ColorStateList.valueOf(color)
            binding.gunSeekbarMode.progressTintList = ColorStateList.valueOf(color)
        }

        gunViewModel.scope.observe(viewLifecycleOwner) {
            binding.fullScreenViewerGif.setScale(gunDetailApp.scale.toDouble())
            // Auto mode animates freely; other modes pin the viewer to the current frame, which
            // the seekbar mirrors.
            if (gunDetailApp.getModeGun() == GunMode.AUTO) {
                binding.fullScreenViewerGif.play()
            } else {
                binding.fullScreenViewerGif.setFrame(gunDetailApp.frameGun.toDouble())
            }
            binding.gunSeekbarMode.progress = gunDetailApp.frameGun
        }

        gunDetailViewModel.preferences.syraTra.observe(viewLifecycleOwner) {
            // A new gun data value resets playback to the first frame in every mode.
            when (gunDetailApp.getModeGun()) {
                GunMode.AUTO -> {
                    binding.gunSeekbarMode.gone()
                    binding.fullScreenViewerGif.setFrame(0.0)
                    binding.fullScreenViewerGif.play()
                }

                else -> {
                    // Non-auto modes scrub frames 0..countFrame with the seekbar.
                    binding.gunSeekbarMode.max = it.countFrame
                    binding.gunSeekbarMode.progress = 0
                    binding.fullScreenViewerGif.setFrame(0.0)
                    binding.gunSeekbarMode.visible()
                }
            }
        }
    }

    companion object
}
