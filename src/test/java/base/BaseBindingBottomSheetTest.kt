/*
 * Opens a minimal BaseBindingBottomSheet subclass in a bare FragmentActivity and checks its
 * dialog, binding and sheet behaviour. Showing is asynchronous, so the main looper is idled before
 * the dialog is read. Each later idleFor gives the behaviour and its callback time to act on a
 * forced state change.
 */
package base

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.hoangdz.lib.databinding.LayoutPlaceholderRecyclerviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseBindingBottomSheetTest {
    /**
     * The subclass only fixes the binding type; everything under test comes from
     * BaseBindingBottomSheet itself.
     */
    class Sheet : BaseBindingBottomSheet<LayoutPlaceholderRecyclerviewBinding>()

    @Test
    fun sheetShowsExpandedAndStaysOpenOrCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sheet.dialog as BottomSheetDialog
        assertTrue(dialog.isShowing)
        val view = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        /**
         * Being the same instance proves the binding's views are the ones placed inside the
         * Material bottom-sheet container, not a separate inflation.
         */
        assertSame(sheet.binding.tvAction, view.findViewById(res.R.id.tv_action))
        val behavior = BottomSheetBehavior.from(view)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        // The callback that the show listener attached expands a collapsed sheet and closes a hidden one.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        /**
         * One second of looper time lets the state change settle and the callback react before the
         * state is read again.
         */
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
    }
}
