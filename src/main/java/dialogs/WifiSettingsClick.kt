/*
 * Click handler that opens the system Wi-Fi settings screen from the network warning dialog.
 */
package dialogs

import android.content.Intent
import android.provider.Settings
import android.view.View

class WifiSettingsClick(
    private val dialog: NetworkWarningDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
