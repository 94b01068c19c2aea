/*
 * Checks that RotateLayout measures to the bounding box of its child rotated by the angle
 * attribute. An unspecified measure spec leaves the 100 × 50 child as the only thing that sets the
 * size.
 */
package com.taltenia.gun_sound.component.detail_gun.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.gun.simulator.shot.sounds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RotateLayoutTest {
    private fun measured(angle: String): Pair<Int, Int> {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.angle, angle).build()
        val layout = RotateLayout(context, attrs)
        layout.addView(View(context), ViewGroup.LayoutParams(100, 50))
        val any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        layout.measure(any, any)
        return layout.measuredWidth to layout.measuredHeight
    }

    @Test
    fun takesTheRotatedChildsBounds() {
        assertEquals(100 to 50, measured("0"))
        assertEquals(50 to 100, measured("90"))
        // At 45°, each side is 100·cos45 + 50·sin45 ≈ 106.07. The expected 107 means the fraction
        // is rounded up.
        assertEquals(107 to 107, measured("45"))
    }
}
