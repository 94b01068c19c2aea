/*
 * Runs GunDetailApp inside GdxTestHost's fragment and checks gun loading, firing modes, reload,
 * weather, gun switching and tolerance of bad part JSON. Each test loads a gun's config from
 * assets through LoadGunConfigCoroutine and hands it to changeGunConfiguration. It then steps
 * frames until every layer is ready and the texture cache is finished. Bullets and status are read
 * from the data source's gunStateHolder, the shared state the configuration writes to. Played
 * sounds come from the sound pool's record of playbacks per asset.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx

import android.view.MotionEvent
import app.settings.WeaponPreferences
import app.ui.observers.GdxTestHost
import app.ui.observers.GdxTestHost.frames
import app.ui.observers.GdxTestHost.pool
import app.ui.observers.GdxTestHost.stepUntil
import app.ui.observers.GunDetailAppFragment
import calrivio.Gun
import calrivio.GunConfiguration
import calrivio.GunConfiguration.GunState
import com.badlogic.gdx.math.Vector2
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.layers.Layer
import common.hoangdz.lib.extensions.readStringFromAsset
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadows.ShadowSoundPoolAfd
import syratra.GunLocalDataSource
import syratra.LoadGunConfigCoroutine

@RunWith(RobolectricTestRunner::class)
class GunDetailAppTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the data source is built once per test, after Robolectric has set up the
     * application.
     */
    private val source by lazy { GunLocalDataSource(context) }
    private val state get() = source.gunStateHolder
    /**
     * The first of the (bullets left, capacity) pair.
     */
    private val bullets get() = state.sizeLive.value.value!!.first
    private val status get() = state.statusLive.value.value
    private lateinit var host: GunDetailAppFragment
    private val app get() = host.gunDetailApp
    private val view get() = host.requireView()

    @Before
    fun start() {
        // Each test gets a fresh host; app and view read from it, so they are valid only after
        // this runs.
        host = GdxTestHost.start()
    }

    /**
     * runBlocking because the loader is a suspend call; !! makes a config that fails to load fail
     * the test here.
     */
    private fun load(path: String) = runBlocking { LoadGunConfigCoroutine(source, Gun(path, "guns/$path", null))()!! }

    private fun open(path: String) = load(path).also {
        app.changeGunConfiguration(it)
        // If the layers stay empty or unready, stepUntil returns false and the test fails here,
        // before any input.
        assertTrue(stepUntil { it.layers.isNotEmpty() && it.layers.all { layer -> layer.ready() } })
        assertTrue(stepUntil { app.assetsManager.textureCache.isFinished })
        frames(2)
    }

    private fun elements(c: GunConfiguration) = c.layers.flatMap { it.gunElements }
    private fun sound(c: GunConfiguration, by: String) =
        elements(c).filterIsInstance<GunAudio>().first { it.gdxAudio?.activateBy == by }

    private fun played(audio: GunAudio, asset: String) =
        audio.pool().getPathPlaybacks(context.assets.openFd(asset).use { ShadowSoundPoolAfd.key(it) })

    /**
     * Counts the render calls of one frame: the batch's running total after a single frame minus
     * the total before it.
     */
    private fun drawsInAFrame() = app.drawingBatch.batch.totalRenderCalls.let { frames(); app.drawingBatch.batch.totalRenderCalls - it }

    @Test
    fun configurationLoadsItsLayersAndIsReadyWhenItsSoundsLoaded() {
        val pistol = open("pistol")
        // The pistol config has two layers of 2 and 3 elements, a full magazine of 12, and lists
        // auto as an ignored mode.
        assertEquals(listOf(2, 3), pistol.layers.map { it.gunElements.size })
        assertEquals(12 to 12, state.sizeLive.value.value)
        assertEquals(listOf("auto"), state.ignoredModesLive.value.value)
        assertEquals(2, drawsInAFrame())
        // A position in percent is across the width and up the height.
        assertEquals(Vector2(0.5f * app.width, 0.8f * app.height), elements(pistol).filterIsInstance<GunPart>()[1].getPosition())

        val json = context.readStringFromAsset("guns/pistol/config.json")!!
        // Only the sound file name changes, so a missing sound is the one reason these layers
        // never become ready.
        val silent = GunConfiguration(context, json.replace("shot.ogg", "missing.ogg"), Gun("x", "guns/pistol", null), state)
        app.changeGunConfiguration(silent)
        // After 1000 ms readiness is still false, and the frame draws once rather than the loaded
        // pistol's twice.
        assertFalse(stepUntil(1000) { silent.layers.isNotEmpty() && silent.layers.all { it.ready() } })
        assertEquals(1, drawsInAFrame())
    }

    @Test
    fun tapFiresOneShotWithItsSoundGraphicsAndEffects() {
        val c = open("pistol")
        // The first two GunParts are taken as the gun body and its flash.
        val (body, flash) = elements(c).filterIsInstance<GunPart>()
        val idleDraws = drawsInAFrame()
        GdxTestHost.touch(view, MotionEvent.ACTION_DOWN)
        GdxTestHost.touch(view, MotionEvent.ACTION_UP)
        // Firing adds exactly one draw call to the idle frame's count.
        assertEquals(idleDraws + 1, drawsInAFrame())
        frames()
        assertEquals(11, bullets)
        assertEquals(GunState.TRIGGER, status)
        assertEquals(1, played(sound(c, "trigger"), "guns/pistol/shot.ogg").size)
        assertTrue(played(sound(c, "empty"), "guns/pistol/empty.ogg").isEmpty())
        // The shot moved the body through its position effect and made the flash visible.
        assertNotEquals(0f, body.positionEffect.x)
        assertTrue(flash.getAlpha() > 0f)
    }

    @Test
    fun holdingWithAutoFiresAtTheConfigSpeed() {
        WeaponPreferences(context).isAutoFire = true
        val c = open("rifle")
        val start = System.currentTimeMillis()
        GdxTestHost.touch(view, MotionEvent.ACTION_DOWN)
        stepUntil(1000) { false }
        GdxTestHost.touch(view, MotionEvent.ACTION_UP)
        val held = System.currentTimeMillis() - start
        frames()
        val shots = 30 - bullets
        // Shots are bounded by real elapsed time: at least 3, and at most held / fireSpeed + 1.
        // For example, 1000 ms held at a fireSpeed of 100 allows at most 11.
        assertTrue("$shots shots in $held ms", shots >= 3 && shots <= held / c.fireSpeed + 1)
        // After release, 300 ms more of stepping must fire nothing more.
        stepUntil(300) { false }
        assertEquals(30 - shots, bullets)
    }

    @Test
    fun burstTapFiresThree() {
        WeaponPreferences(context).isBurstMode = true
        open("pistol")
        GdxTestHost.tap(view)
        // One burst tap takes the pistol from 12 to 9; the wait lets the three shots play out at
        // the fire speed.
        assertTrue(stepUntil(3000) { bullets == 9 })
        // A further 500 ms shows the burst stops at three.
        stepUntil(500) { false }
        assertEquals(9, bullets)
    }

    @Test
    fun shakeFiresOnAJoltOverThreeOnZ() {
        WeaponPreferences(context).isShakeToFire = true
        open("pistol")
        // 2.5 on z does not fire. The swing to -5 and back to 0 then fires exactly once.
        GdxTestHost.accelerate(context, 0f, 0f, 2.5f)
        assertEquals(12, bullets)
        GdxTestHost.accelerate(context, 0f, 0f, -5f)
        GdxTestHost.accelerate(context, 0f, 0f, 0f)
        assertEquals(11, bullets)
    }

    @Test
    fun emptyMagazineAsksForReloadAndReloadRefillsAfterTheReloadTime() {
        val c = open("pistol")
        // The magazine is emptied directly, so one tap takes the empty path.
        c.setBulletsLeft(0)
        GdxTestHost.tap(view)
        assertEquals(GunState.START_RELOAD, status)
        assertEquals(1, played(sound(c, "empty"), "guns/pistol/empty.ogg").size)

        val start = System.currentTimeMillis()
        // onReload is the holder's reload callback; the frame that follows posts RELOADING.
        state.onReload!!()
        frames()
        assertEquals(GunState.RELOADING, status)
        assertTrue(stepUntil { status == GunState.READY })
        // READY must not arrive before reloadTime ms have passed since the reload request.
        assertTrue(System.currentTimeMillis() - start >= c.reloadTime)
        assertEquals(12 to 12, state.sizeLive.value.value)
    }

    @Test
    fun weatherLoadsItsAtlasAndLoopsItsSound() {
        open("pistol")
        app.setWeather(WeatherView.RAIN)
        val atlas = "weather_effect/weather_rain.atlas"
        assertTrue(stepUntil { app.assetsManager.textureCache.isLoaded(atlas) })
        // weatherSound is private and read by reflection, so renaming that field breaks this test.
        val rain = GunDetailApp::class.java.getDeclaredField("weatherSound").apply { isAccessible = true }.get(app) as GunAudio
        // A loop value of -1 is SoundPool's loop-forever setting, so the rain sound repeats until
        // stopped.
        assertTrue(stepUntil { played(rain, "weather_effect/rain.ogg").any { it.loop == -1 } })
    }

    @Test
    fun changingGunDisposesTheOldOne() {
        val pistol = open("pistol")
        assertTrue(app.assetsManager.textureCache.isLoaded("guns/pistol/gun.png"))
        open("rifle")
        // Once the rifle is open, the old configuration's scope is cancelled and its texture
        // unloaded.
        assertFalse(pistol.scope.isActive)
        assertFalse(app.assetsManager.textureCache.isLoaded("guns/pistol/gun.png"))
        assertTrue(app.assetsManager.textureCache.isLoaded("guns/rifle/gun.png"))
    }

    @Test
    fun badJsonInAPartIsSkipped() {
        val layer = Layer.createLayer(app, JSONObject(
            """{"class": "SimpleLayer", "models": [{"class": "GunPart", "graphic": "{oops", "alpha": 0.5,
            "effects": [{"class": "Nope"}, {"class": "AlphaEffect", "script": [1]}]},
            {"class": "GunAudio", "audio": "[not audio"}, {"class": "Tank"}]}"""
        ))!!
        // Of four models the unknown Tank is dropped. The GunPart and GunAudio remain, with their
        // bad fields left null.
        assertEquals(2, layer.gunElements.size)
        val (part, audio) = layer.gunElements
        assertNull((part as GunPart).graphic)
        // alpha is still parsed although the graphic and one effect failed: a bad field does not
        // drop the rest of the part.
        assertEquals(0.5f, part.alphaInput)
        assertNull((audio as GunAudio).gdxAudio)
        // An unknown layer class gives null rather than throwing.
        assertNull(Layer.createLayer(app, JSONObject("""{"class": "FancyLayer"}""")))
    }
}
