/*
 * Copies each list of hidden fire-mode names into the view model's ignoredModesLiveData, replacing
 * the previous list; setting value there must happen on the main thread.
 */
package observers

import androidx.lifecycle.Observer
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel

/**
 * Passes the fire modes the equipped gun hides on to the view model's LiveData. Only kind 3 is
 * used.
 */
class GunEventObserver(private val viewModel: GunViewModel, private val kind: Int) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        viewModel.ignoredModesLiveData.value = value
    }
}
