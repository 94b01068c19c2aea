/*
 * Runs MainActivity end to end under Robolectric. open starts the app, finds a gun in the list,
 * pays its rewarded unlock if the gun is locked, and waits for the detail screen's magazine to
 * load. Stored preferences persist across the restarts within one test, so reopening checks what
 * was kept. The gun view is driven through GdxTestHost's frames and touches.
 */
package app.ui.observers

import android.os.Vibrator
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.observers.GdxTestHost.frames
import app.ui.observers.GdxTestHost.stepUntil
import app.obrovia.ui.SettingDetailDialog
import app.obrovia.ui.SettingsAdapter
import belsalor.ReloadConfirmDialog
import com.google.android.gms.ads.StandInAdNetwork
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.main.MainActivity
import com.taltenia.gun_sound.databinding.ItemFireSelectorBinding
import com.taltenia.gun_sound.databinding.ItemSettingGunDetailBinding
import dialogs.RewardDialog
import gun.list.GunAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class GunDetailFragmentTest {
    /**
     * Nullable so the first open has no app to end.
     */
    private var app: ActivityController<MainActivity>? = null
    private lateinit var activity: MainActivity
    private lateinit var detail: GunDetailFragment

    /**
     * The !! fails with a NullPointerException when the id is not in the current screen.
     */
    private fun <T : View> find(id: Int): T = activity.findViewById(id)!!

    /**
     * Starts the app (ending the one before) and opens the named gun from the list, watching
     * rewarded ads until it unlocks if it is locked.
     */
    private fun open(name: String) {
        // Ending the previous activity first keeps one MainActivity alive, so the detail fragment
        // found below belongs to the new one.
        app?.pause()?.stop()?.destroy()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app!!.get()
        val list = find<RecyclerView>(R.id.rv_guns)
        // The list fills after a background load, so frames are stepped until it has rows.
        stepUntil { list.childCount > 0 }
        // The index within the adapter's items, or -1 when no gun has this name.
        val position = (list.adapter as GunAdapter).items.indexOfFirst { it.name == name }
        // Scrolled again while the start's scroll to the stored weapon type may move the list.
        stepUntil { list.scrollToPosition(position); frames(); list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        (activity.supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog?)?.let {
            // Reached only when a RewardDialog is shown for a locked gun. With fill on, each click
            // on the reward button plays a rewarded ad, and clicking repeats until the dialog is
            // gone.
            StandInAdNetwork.fill = true
            stepUntil { it.binding.constraintReward.performClick(); !it.isAdded }
            // Turned off again, so later loads in the test get no ad.
            StandInAdNetwork.fill = false
        }
        // single fails when no detail fragment, or more than one, is shown.
        detail = activity.supportFragmentManager.fragments.filterIsInstance<GunDetailFragment>().single()
        // The count reads "0/..." until the gun's config arrives and then shows the full magazine,
        // for example "12/12" for the pistol.
        stepUntil { !detail.binding.tvBulletCount.text.startsWith("0/") }
    }

    private fun tap(view: View) {
        view.performClick()
        // Ten frames give the click's effects time to land.
        frames(10)
    }

    /** One tap on the gun view, then a wait past the pistol's fire rate. */
    private fun pull() {
        // Touches the root view of the hosted GunDetailAppFragment.
        GdxTestHost.tap(detail.childFragmentManager.fragments.single { it is GunDetailAppFragment }.requireView())
        frames(3)
        Thread.sleep(160)
    }

    /**
     * Each child of lnParent is one selector row, bound again so its label and checkbox can be
     * read.
     */
    private fun modes() = detail.binding.fireModeView.binding.lnParent.children
        .map { ItemFireSelectorBinding.bind(it) }.toList()

    /**
     * The labels of the rows whose checkbox is selected; a single entry means exactly one mode is
     * on.
     */
    private fun checkedModes() = modes().filter { it.imgCheckBox.isSelected }.map { it.tvCheckbox.text }

    private fun gunDetailApp(): GunDetailApp =
        detail.childFragmentManager.fragments.filterIsInstance<GunDetailAppFragment>().single().gunDetailApp

    /**
     * weatherType is private, so it is read by reflection; it stays null until a weather is
     * chosen.
     */
    private fun GunDetailApp.weather() =
        GunDetailApp::class.java.getDeclaredField("weatherType").also { it.isAccessible = true }.get(this)

    @Test
    fun opensWithTheFullMagazineOfTheGunsConfig() {
        open("Pistol")
        // The pistol's magazine holds 12 and opens full.
        assertEquals("12/12", detail.binding.tvBulletCount.text.toString())
    }

    @Test
    fun aModeTapTurnsOnlyThatModeOnAndIsReadBackAfterARestart() {
        open("Assault Rifle")
        // All four modes appear in selector order, with single on by default.
        assertEquals(listOf("Single", "Auto", "Burst", "Shake"), modes().map { it.tvCheckbox.text })
        assertEquals(listOf("Single"), checkedModes())
        // Index 2 is Burst, and tapping it turns Single off.
        tap(modes()[2].root)
        assertEquals(listOf("Burst"), checkedModes())
        open("Assault Rifle")
        // Read back after a restart, so the choice was stored.
        assertEquals(listOf("Burst"), checkedModes())
    }

    @Test
    fun aGunOpensWithItsFirstKeptModeOnUnlessAKeptModeIsOn() {
        open("Minigun")
        // Minigun opens with Auto although Single is the stored default, so, as the test's name
        // says, Auto is the first mode that Minigun keeps.
        assertEquals(listOf("Auto"), checkedModes())
        open("Shotgun")
        // Shotgun opens with Single.
        assertEquals(listOf("Single"), checkedModes())
        tap(modes().single { it.tvCheckbox.text == "Shake" }.root)
        open("Minigun")
        // Shake, now stored, is one of Minigun's modes, so it stays on instead of Auto.
        assertEquals(listOf("Shake"), checkedModes())
    }

    @Test
    fun aModeThatTheGunIgnoresIsNotOffered() {
        open("Pistol")
        // Auto is among the pistol's ignored modes, so its row is left out and the other three
        // keep their order.
        assertEquals(listOf("Single", "Burst", "Shake"), modes().map { it.tvCheckbox.text })
    }

    @Test
    fun aWeatherChoiceReachesTheGunViewAndIsReadBack() {
        open("Pistol")
        // No weather is applied until one is chosen.
        assertEquals(null, gunDetailApp().weather())
        val weather = detail.binding.weatherView.binding
        // Opens the weather choices; the third one, at index 2, is SNOW.
        tap(weather.constraintWeatherBtn)
        tap(weather.lnWeather.getChildAt(2))
        assertEquals(WeatherView.SNOW, gunDetailApp().weather())
        // The choice is stored as its index under "selected_weather".
        assertEquals(2, activity.getSharedPreferences("app_preferences", 0).getInt("selected_weather", 0))
        open("Pistol")
        assertEquals(2, detail.binding.weatherView.selectedItem)
        // After a restart, both the selector and the gun view show the stored weather.
        assertEquals(WeatherView.SNOW, gunDetailApp().weather())
    }

    @Test
    fun theSettingsRowsToggleAndAreReadBack() {
        open("Pistol")
        // Opens the settings dialog on each call and binds its row views after ten frames, so the
        // list has time to lay out.
        fun rows(): List<ItemSettingGunDetailBinding> {
            tap(detail.binding.tvSetting)
            val dialog = detail.childFragmentManager.fragments.filterIsInstance<SettingDetailDialog>().single()
            frames(10)
            return dialog.binding.rvSettings.children.map { ItemSettingGunDetailBinding.bind(it) }.toList()
        }
        val before = rows()
        assertEquals(4, before.size)
        // The switch states before any change, in row order.
        val checked = before.map { it.switchSetting.isChecked }
        // A row bound again to another setting leaves the setting that it showed before alone.
        val adapter = (before[0].root.parent as RecyclerView).adapter as SettingsAdapter
        // If checked were [a, b, c, d], the reversed items must now read [d, c, b, a], which
        // proves that rebinding wrote nothing.
        adapter.replaceData(adapter.items.reversed())
        frames(10)
        assertEquals(checked.reversed(), adapter.items.map { it.isChecked() })
        // Every row is tapped once, so each of the four settings flips exactly once, whichever
        // item its row now shows.
        before.forEach { tap(it.root) }
        // Closes the dialog, so rows() opens a fresh one that reads the stored values.
        tap(detail.childFragmentManager.fragments.filterIsInstance<SettingDetailDialog>().single().binding.imgClose)
        // Each switch now reads the opposite of its first state.
        assertEquals(checked.map { !it }, rows().map { it.switchSetting.isChecked })
        // Sound now off and vibration on: a shot vibrates for the config's flash time, silently.
        pull()
        // No tone is played, because sound is now off.
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size)
        // The vibrator ran for 60 ms.
        assertEquals(60L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun startReloadShowsTheDialogWhoseButtonRefillsTheMagazine() {
        open("Pistol")
        // Twelve shots empty the pistol, and each shot plays one tone.
        repeat(12) { pull() }
        assertEquals("0/12", detail.binding.tvBulletCount.text.toString())
        assertEquals(12, ShadowToneGenerator.getPlayedTones().size)
        Thread.sleep(400)
        // A pull on the empty magazine brings up the reload dialog.
        pull()
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<ReloadConfirmDialog>().single()
        // Tapping reload starts the reload, and tvReloading stays shown until it ends.
        tap(dialog.binding.tvReload)
        assertEquals(View.VISIBLE, detail.binding.tvReloading.visibility)
        stepUntil { detail.binding.tvReloading.visibility != View.VISIBLE }
        // The reload refills the magazine, hides the label and removes the dialog.
        assertEquals("12/12", detail.binding.tvBulletCount.text.toString())
        assertEquals(View.GONE, detail.binding.tvReloading.visibility)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun backShowsTheListAgain() {
        open("Pistol")
        // Back on the detail screen hides the fragment container and shows the list again, without
        // finishing the activity.
        tap(detail.binding.tvBack)
        assertEquals(View.GONE, find<View>(R.id.fragment_container).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.constraint_content).visibility)
        assertFalse(activity.isFinishing)
        // On the list, back leaves the app.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
