/*
 * Checks WeaponPreferences against stored preferences: only one fire mode is on at a time, a fresh
 * instance reads the written flags back, and changing a mode leaves the feedback flags untouched.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeaponPreferencesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Listed in the selector's order: single, auto, burst, shake.
     */
    private fun modes(p: WeaponSettings) = listOf(p.isSingleShot, p.isAutoFire, p.isBurstMode, p.isShakeToFire)

    @Test
    fun oneFireModeIsOnAtATimeAndIsReadBack() {
        val prefs = WeaponPreferences(context)
        // A fresh store starts with single on.
        assertEquals(listOf(true, false, false, false), modes(prefs))
        prefs.isBurstMode = true
        assertEquals(listOf(false, false, true, false), modes(prefs))
        prefs.isShakeToFire = true
        // Read through a new instance, so the flags were written to storage and are not just held
        // in this object.
        assertEquals(listOf(false, false, false, true), modes(WeaponPreferences(context)))
        prefs.isAutoFire = true
        assertEquals(listOf(false, true, false, false), modes(WeaponPreferences(context)))
    }

    @Test
    fun feedbackFlagsAreKeptApartFromTheModes() {
        val prefs = WeaponPreferences(context)
        prefs.isHapticEnabled = true
        prefs.isFlashMode = false
        // Set after the feedback flags, so a mode write that touched them would show in the values
        // read back.
        prefs.isAutoFire = true
        val again = WeaponPreferences(context)
        // Effect, never set in this test, reads as true.
        assertEquals(listOf(true, false, true), listOf(again.isHapticEnabled, again.isFlashMode, again.isEffectMode))
    }
}
