package gun.list

import androidx.fragment.app.Fragment
import callback.OnWorkCallback
import com.taltenia.gun_sound.component.main.MainActivity
import qd.x_2

class ToggleDetailCallback(
    private val activity: MainActivity,
    private val showDetail: Boolean,
    private val fragment: Fragment
) : OnWorkCallback {

    override fun onWork() {
        // The fragment is shown or hidden according to showDetail, through the block passed to
        // x_2.j(activity).e.
        x_2.j(activity).e {
            activity.setFragmentVisible(showDetail, fragment)
        }
    }
}
