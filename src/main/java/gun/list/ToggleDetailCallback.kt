package gun.list

import androidx.fragment.app.Fragment
import callback.OnWorkCallback
import com.taltenia.gun_sound.component.main.MainActivity
import androidx.lifecycle.lifecycleScope

class ToggleDetailCallback(
    private val activity: MainActivity,
    private val showDetail: Boolean,
    private val fragment: Fragment
) : OnWorkCallback {

    override fun onWork() {
        // The fragment is shown or hidden according to showDetail, through the block passed to
        // the activity's lifecycle scope once it is resumed.
        activity.lifecycleScope.launchWhenResumed {
            activity.setFragmentVisible(showDetail, fragment)
        }
    }
}
