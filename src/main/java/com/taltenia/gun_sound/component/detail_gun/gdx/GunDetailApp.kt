/*
 * LibGDX application for the gun detail screen. Configuration swaps and releases are posted to the
 * render thread, and they dispose the old layers and clear texture caches before the new
 * configuration is applied. Firing comes from three sources, all chosen by the shooting settings:
 * a touch-down gesture, a held pointer polled each frame, and accelerometer shakes. Each render
 * clears the screen, updates the background and stops there until every layer reports ready. Once
 * they do, it reads input, updates the layers, runs any delayed shot whose fire interval has
 * passed, and updates the weather.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.GL_SRC_ALPHA
import app.dependencies.AppDependencies
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.input.GestureDetector
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.view.BackgroundView
import gdxbase.GdxApp
import syratra.SettingsDelegate
import calrivio.GunConfiguration
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.cancel
import kotlin.math.abs

class GunDetailApp(
  val context: Context
) : GdxApp() {

  /**
   * Resolved on first use, so the dependency entry point is not looked up until a touch arrives or
   * the layers become ready in render.
   */
  private val shootingModelDS: SettingsDelegate by lazy {
    EntryPointAccessors.fromApplication(context, AppDependencies::class.java).shootingModelDS()
  }

  private val gestureListener by lazy {
    object : GestureDetector.GestureAdapter() {
      override fun touchDown(x: Float, y: Float, pointer: Int, button: Int): Boolean {
        // The burst counter resets on every touch. The gesture is consumed only in single-shot or
        // burst mode; auto fire is handled in render while the pointer stays held.
        gunConfiguration?.burstCount = 0
        return when {
          shootingModelDS.isSingleShot || shootingModelDS.isBurstMode -> {
            trigger()
            true
          }

          else -> {
            false
          }
        }
      }
    }
  }

  var gunConfiguration: GunConfiguration? = null

  private var backgroundView: BackgroundView? = null

  private var weatherType: WeatherView.WeatherType? = null
  private var weatherView: WeatherView? = null
  private var weatherSound: GunAudio? = null

  /**
   * The type is stored at once, but the view and sound are built on the render thread. If Gdx.app
   * is null, nothing is posted, and the stored type is applied on the next configuration change.
   */
  private fun setWeatherType(weatherType: WeatherView.WeatherType?) {
    this.weatherType = weatherType
    Gdx.app?.postRunnable {
      setWeatherView(
        when (weatherType) {
          null -> null
          else -> WeatherView(this, weatherType)
        }
      )
      setWeatherSound(
        when (weatherType) {
          null -> null
          else -> GunAudio(this).also {
            it.gdxAudio = weatherType.audio
          }
        }
      )
    }
  }

  /**
   * Disposes the previous view before replacing it, so passing null simply disposes the current
   * view.
   */
  private fun setWeatherView(weatherView: WeatherView?) {
    this.weatherView?.dispose()
    this.weatherView = weatherView
  }

  private fun setWeatherSound(weatherSound: GunAudio?) {
    this.weatherSound?.dispose()
    this.weatherSound = weatherSound
  }

  fun setWeather(type: WeatherView.WeatherType?) {
    setWeatherType(type)
  }

  /**
   * Cancelling the configuration's scope stops its coroutines once its layers are disposed.
   */
  private fun disposeAllLayer() {
    gunConfiguration?.let { config ->
      config.layers.forEach { it.dispose() }
      config.scope.cancel()
    }

    setWeatherView(null)
    setWeatherSound(null)
    backgroundView?.dispose()
  }

  private fun preparedForChangeConfiguration() {
    disposeAllLayer()
    // Caches are cleared after disposal, so the next configuration loads its textures again.
    assetsManager.apply {
      textureCache.clear()
      externalCache.clear() // clear memory
    }
  }

  @Synchronized
  private fun startChangeConfiguration(gunConfiguration: GunConfiguration) {
    preparedForChangeConfiguration()

    this.gunConfiguration = gunConfiguration
    backgroundView = createBackGround()

    // Re-posts the stored weather, so the weather survives a configuration swap.
    setWeather(weatherType)

    // Runs last, after the background and the configuration field are in place.
    gunConfiguration.applyConfig(this)
  }

  /**
   * change gun configuration on the gdx render loop
   */
  fun changeGunConfiguration(gunConfiguration: GunConfiguration) {
    Gdx.app.postRunnable { startChangeConfiguration(gunConfiguration) }
  }

  /**
   * release gun configuration on the gdx render loop
   */
  fun release() {
    Gdx.app.postRunnable { preparedForChangeConfiguration() }
  }

  private fun createBackGround() = BackgroundView(this, "background/background.jpg")

  override fun configCamera() {
    camera.apply {
      direction.set(0f, 0f, -1f)
      up.set(0f, 1f, 0f)
    }
  }

  override val needToListenResizeChange: Boolean
    get() = false

  override fun create() {
    super.create()
    val detector = GestureDetector(gestureListener)
    val input = Gdx.input
    // Locks the same input object that render locks while polling pointers.
    synchronized(input) {
      input.inputProcessor = detector
    }
  }

  override fun dispose() {
    disposeAllLayer()
    super.dispose()
  }

  internal fun trigger() {
    gunConfiguration?.trigger()
    backgroundView?.trigger()
    weatherView?.trigger()
    weatherSound?.trigger()
  }

  override fun render() {
    with(drawingBatch) {
      val clearColor = Color(0f, 0f, 0f, 1f)
      GLES20.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a)
      GLES20.glClear(GL_COLOR_BUFFER_BIT)
      batch.apply {
        // Restores standard alpha blending only when any of the four blend factors differs from
        // it.
        if ((blendSrcFunc != GL_SRC_ALPHA || blendDstFunc != GL_ONE_MINUS_SRC_ALPHA) ||
            (blendSrcFuncAlpha != GL_SRC_ALPHA || blendDstFuncAlpha != GL_ONE_MINUS_SRC_ALPHA)
        ) {
          setBlendFunctionSeparate(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
        }
      }
    }

    backgroundView?.update()

    // A null configuration counts as not ready, so only the background updates. An empty layer
    // list passes this check.
    val eachReadyLayer = gunConfiguration?.layers?.all { it.ready() } == true
    if (!eachReadyLayer) {
      return
    }

    Gdx.input.apply {
      // with multitouch any of the 20 pointers counts, otherwise only the first one
      val actionFireHeld = synchronized(this) {
        if (!isPeripheralAvailable(Input.Peripheral.MultitouchScreen)) {
          isTouched(0)
        } else {
          (0 until 20).asSequence().any { isTouched(it) }
        }
      }
      // Auto fire triggers on every frame while a pointer is held. Shake detection runs only when
      // that branch does not fire.
      if (actionFireHeld && shootingModelDS.isAutoFire) {
        trigger()
      } else if (shootingModelDS.isShakeToFire) {
        calculateSensor()
      }
    }


    gunConfiguration?.apply {
      layers.forEach { it.update() }

      // The time check is in milliseconds. With lastShotTime 1000 and fireSpeed 150, a pending
      // delayed trigger runs on the first frame at 1150 or later. It is cleared before it is
      // invoked, so it runs once.
      if (System.currentTimeMillis() - lastShotTime >= fireSpeed) {
        delayedTrigger?.apply {
          delayedTrigger = null
          invoke()
        }
      }
    }

    weatherView?.update()
    weatherSound?.update()
  }

  private fun calculateSensor() {
    Gdx.input.apply {
      // fires when the accelerometer reports a strong force on the z axis
      if (isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
        val currentForce = accelerometerZ
        // Either direction counts: a reading of -4 fires, while 2.5 does not. The shot repeats on
        // every frame while the reading stays past the threshold.
        if (abs(currentForce) > 3) {
          trigger()
        }
      }
    }
  }
}
