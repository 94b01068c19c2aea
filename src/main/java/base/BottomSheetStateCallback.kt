/*
 * Keeps a dialog's bottom sheet either fully expanded or gone. A collapsed sheet is pushed back to
 * expanded, and a hidden sheet dismisses its dialog.
 */
package base

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.sheet.SheetStateCallback
import java.util.Objects

class BottomSheetStateCallback(
    val behavior: BottomSheetBehavior<View>,
    val bottomSheet: BaseBindingBottomSheet<ViewBinding>,
    val dialog: BottomSheetDialog
) : SheetStateCallback() {

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as settling or expanded, cause no action.
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // this.bottomSheet refers to the sheet property, not the View parameter of the
                // same name.
                Objects.requireNonNull(this.bottomSheet)
            }

            // A collapsed sheet is expanded again
            BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Swiping the sheet away therefore closes the whole dialog.
            BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
        }
    }

}
