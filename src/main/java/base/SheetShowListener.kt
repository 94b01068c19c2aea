/*
 * Acts on each show of the dialog: it expands the sheet and adds a BottomSheetStateCallback built
 * from the sheet's behavior, the sheet and the dialog.
 */
package base

import android.content.DialogInterface
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * When the sheet's dialog shows, opens the sheet fully and keeps it so with BottomSheetStateCallback.
 */
class SheetShowListener(
    val dialog: BottomSheetDialog,
    val sheet: BaseBindingBottomSheet<*>
) : DialogInterface.OnShowListener {
    @Suppress("UNCHECKED_CAST")
    override fun onShow(shown: DialogInterface) {
        // Without the design_bottom_sheet view, nothing is expanded and no callback is added.
        val view = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // from throws IllegalArgumentException if the view's layout params carry no
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(
            BottomSheetStateCallback(behavior, sheet as BaseBindingBottomSheet<ViewBinding>, dialog)
        )
    }
}
