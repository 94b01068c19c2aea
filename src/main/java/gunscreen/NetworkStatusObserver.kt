/*
 * Watches a nullable connectivity flag for the main activity. Only an explicit false acts; null
 * and true do nothing here.
 */
package gunscreen

import androidx.lifecycle.Observer
import com.taltenia.gun_sound.component.main.MainActivity
import dialogs.NetworkWarningDialog

/**
 * A lost network shows the warning dialog (once: a dialog already added is kept); the dialog
 * closes itself when the network is back. Only kind 2 is used.
 */
class NetworkStatusObserver(private val activity: MainActivity, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == false) NetworkWarningDialog().showIfNotAdded(activity.supportFragmentManager)
    }
}
