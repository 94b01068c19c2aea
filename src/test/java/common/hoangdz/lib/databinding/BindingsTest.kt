/*
 * Inflates generated view bindings under Robolectric and checks that their fields hold the views
 * carrying the matching res.R ids. It also checks that binding a tree that lacks a required view
 * fails with a message naming that view's id.
 */
package common.hoangdz.lib.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun bindingsFindTheirViews() {
        val parent = FrameLayout(context)
        // Passing true attaches the inflated root to parent, which the next line checks.
        val menu = LayoutItemBottomMenuBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(parent, menu.root.parent)
        assertSame(menu.tvMenuTitle, menu.root.findViewById(res.R.id.tv_menu_title))
        val placeholder = LayoutPlaceholderRecyclerviewBinding.inflate(LayoutInflater.from(context))
        assertSame(placeholder.tvAction, placeholder.root.findViewById(res.R.id.tv_action))
    }

    @Test
    fun aMissingViewIsNamed() {
        // The tree holds only tv_action, so bind stops at the required tv_place_holder.
        val root = ConstraintLayout(context).apply { addView(TextView(context).apply { id = res.R.id.tv_action }) }
        val message = runCatching { LayoutPlaceholderRecyclerviewBinding.bind(root) }.exceptionOrNull()!!.message
        assertEquals("Missing required view with ID: com.gun.simulator.shot.sounds:id/tv_place_holder", message)
    }
}
