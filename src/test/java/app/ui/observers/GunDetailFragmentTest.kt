package app.ui.observers

import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.obrovia.ui.SettingDetailDialog
import belsalor.ReloadConfirmDialog
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.main.MainActivity
import com.taltenia.gun_sound.databinding.ItemFireSelectorBinding
import com.taltenia.gun_sound.databinding.ItemSettingGunDetailBinding
import gun.list.GunAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GunDetailFragmentTest {
    private var app: ActivityController<MainActivity>? = null
    private lateinit var activity: MainActivity
    private lateinit var detail: GunDetailFragment

    /** Steps the main looper (and the gun view's frames) while background work finishes. */
    private fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        repeat((ms / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(5)
        }
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)!!

    /** Starts the app (ending the one before) and opens the named gun from the list. */
    private fun open(name: String) {
        app?.pause()?.stop()?.destroy()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = app!!.get()
        val list = find<RecyclerView>(R.id.rv_guns)
        idle(5000) { list.childCount > 0 }
        val position = (list.adapter as GunAdapter).items.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(5000) { activity.supportFragmentManager.fragments.any { it is GunDetailFragment } }
        detail = activity.supportFragmentManager.fragments.filterIsInstance<GunDetailFragment>().single()
        idle(5000) { !detail.binding.tvBulletCount.text.startsWith("0/") }
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** One tap on the gun view, then a wait past the pistol's fire rate. */
    private fun pull() {
        val gunView = detail.childFragmentManager.fragments.single { it is GunDetailAppFragment }.requireView()
        val time = SystemClock.uptimeMillis()
        gunView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        gunView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle(60)
        Thread.sleep(160)
    }

    private fun modes() = detail.binding.fireModeView.binding.lnParent.children
        .map { ItemFireSelectorBinding.bind(it) }.toList()

    private fun checkedModes() = modes().filter { it.imgCheckBox.isSelected }.map { it.tvCheckbox.text }

    private fun gunDetailApp(): GunDetailApp =
        detail.childFragmentManager.fragments.filterIsInstance<GunDetailAppFragment>().single().gunDetailApp

    private fun GunDetailApp.weather() =
        GunDetailApp::class.java.getDeclaredField("weatherType").also { it.isAccessible = true }.get(this)

    @Test
    fun opensWithTheFullMagazineOfTheGunsConfig() {
        open("Pistol")
        assertEquals("12/12", detail.binding.tvBulletCount.text.toString())
    }

    @Test
    fun aModeTapTurnsOnlyThatModeOnAndIsReadBackAfterARestart() {
        open("Assault Rifle")
        assertEquals(listOf("Single", "Auto", "Burst", "Shake"), modes().map { it.tvCheckbox.text })
        assertEquals(listOf("Single"), checkedModes())
        tap(modes()[2].root)
        assertEquals(listOf("Burst"), checkedModes())
        open("Assault Rifle")
        assertEquals(listOf("Burst"), checkedModes())
    }

    @Test
    fun aModeThatTheGunIgnoresIsNotOffered() {
        open("Pistol")
        assertEquals(listOf("Single", "Burst", "Shake"), modes().map { it.tvCheckbox.text })
    }

    @Test
    fun aWeatherChoiceReachesTheGunViewAndIsReadBack() {
        open("Pistol")
        assertEquals(null, gunDetailApp().weather())
        val weather = detail.binding.weatherView.binding
        tap(weather.constraintWeatherBtn)
        tap(weather.lnWeather.getChildAt(2))
        assertEquals(WeatherView.SNOW, gunDetailApp().weather())
        assertEquals(2, activity.getSharedPreferences("app_preferences", 0).getInt("selected_weather", 0))
        open("Pistol")
        assertEquals(2, detail.binding.weatherView.selectedItem)
        assertEquals(WeatherView.SNOW, gunDetailApp().weather())
    }

    @Test
    fun theSettingsRowsToggleAndAreReadBack() {
        open("Pistol")
        fun rows(): List<ItemSettingGunDetailBinding> {
            tap(detail.binding.tvSetting)
            val dialog = detail.childFragmentManager.fragments.filterIsInstance<SettingDetailDialog>().single()
            idle()
            return dialog.binding.rvSettings.children.map { ItemSettingGunDetailBinding.bind(it) }.toList()
        }
        val before = rows()
        assertEquals(4, before.size)
        val checked = before.map { it.switchSetting.isChecked }
        before.forEach { tap(it.root) }
        tap(detail.childFragmentManager.fragments.filterIsInstance<SettingDetailDialog>().single().binding.imgClose)
        assertEquals(checked.map { !it }, rows().map { it.switchSetting.isChecked })
        // Sound now off and vibration on: a shot vibrates for the config's flash time, silently.
        pull()
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size)
        assertEquals(60L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun startReloadShowsTheDialogWhoseButtonRefillsTheMagazine() {
        open("Pistol")
        repeat(12) { pull() }
        assertEquals("0/12", detail.binding.tvBulletCount.text.toString())
        assertEquals(12, ShadowToneGenerator.getPlayedTones().size)
        Thread.sleep(400)
        pull()
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<ReloadConfirmDialog>().single()
        tap(dialog.binding.tvReload)
        assertEquals(View.VISIBLE, detail.binding.tvReloading.visibility)
        Thread.sleep(1200)
        idle()
        assertEquals("12/12", detail.binding.tvBulletCount.text.toString())
        assertEquals(View.GONE, detail.binding.tvReloading.visibility)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun backShowsTheListAgain() {
        open("Pistol")
        tap(detail.binding.tvBack)
        assertEquals(View.GONE, find<View>(R.id.fragment_container).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.constraint_content).visibility)
    }
}
