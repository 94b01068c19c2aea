/*
 * Click handler that closes the given reward dialog.
 */
package dialogs

import android.view.View

class DismissClick(
    private val dialog: RewardDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
