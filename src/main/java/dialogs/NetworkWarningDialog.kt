/*
 * Non-cancelable warning dialog whose OK button opens the system Wi-Fi settings, while a
 * GunDetailObserver reacts to the holder's connected state. networkStateHolder is lateinit and
 * must be assigned before the view model is observed.
 */
package dialogs

import com.taltenia.gun_sound.databinding.DialogNetworkConnetionWarningBinding
import common.hoangdz.lib.extensions.clickNoAnim
import app.ui.observers.GunDetailObserver
import network.NetworkStatusHolder

class NetworkWarningDialog : BindingDialog<DialogNetworkConnetionWarningBinding>() {

    lateinit var networkStateHolder: NetworkStatusHolder

    override fun isCancelable(): Boolean = false

    override fun bindListeners(binding: DialogNetworkConnetionWarningBinding) =
        with(binding) {
            tvOk.clickNoAnim(WifiSettingsClick(this@NetworkWarningDialog))
        }

    override fun onBindingReady(binding: DialogNetworkConnetionWarningBinding) {
    }

    override fun observeViewModel(binding: DialogNetworkConnetionWarningBinding) {
        // the int selects the shared observer's behaviour
        networkStateHolder.connected.observe(
            this,
            GunDetailObserver(this, 3)
        )
    }
}
