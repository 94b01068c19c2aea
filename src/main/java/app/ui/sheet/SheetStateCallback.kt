/*
 * Bottom sheet callback that ignores slide progress, leaving subclasses only state-change
 * handling.
 */
package app.ui.sheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    final override fun onSlide(sh: View, slideOffset: Float) {

    }
}
