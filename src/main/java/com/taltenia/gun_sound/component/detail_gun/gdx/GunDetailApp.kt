package com.taltenia.gun_sound.component.detail_gun.gdx

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.GL_SRC_ALPHA
import app.dependencies.AppDependencies
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.WeatherView
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.view.BackgroundView
import gdxbase.GdxApp
import syratra.SettingsDelegate
import calrivio.GunConfiguration
import kotlinx.coroutines.cancel
import kotlin.math.abs

class GunDetailApp(
  val context: Context
) : GdxApp() {

  private val shootingModelDS: SettingsDelegate by lazy {
    u3.n_2.a(context, AppDependencies::class.java).shootingModelDS()
  }

  private val gestureListener by lazy {
    object : b9.a_2() {
      override fun touchDown(x: Float, y: Float, pointer: Int, button: Int): Boolean {
        // Each new touch restarts the burst count.
        gunConfiguration?.burstCount = 0
        return when {
          shootingModelDS.isSingleShotEnabled() || shootingModelDS.isBurstEnabled() -> {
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

  private fun setWeatherType(weatherType: WeatherView.WeatherType?) {
    // The type is stored before the rebuild is queued, so a later configuration change can replay
    // it.
    this.weatherType = weatherType
    fe.w_2.e?.f {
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

  private fun disposeAllLayer() {
    gunConfiguration?.let { config ->
      config.layers.forEach { it.dispose() }
      config.scope.cancel()
    }

    weatherView?.dispose()
    weatherSound?.dispose()
    backgroundView?.dispose()
  }

  private fun preparedForChangeConfiguration() {
    disposeAllLayer()
    assetsManager.apply {
      textureCache.m()
      audioCache.m() // clear memory
    }
  }

  @Synchronized
  private fun startChangeConfiguration(gunConfiguration: GunConfiguration) {
    // Old layers are disposed and caches cleared before the new configuration is set, so nothing
    // from the previous gun stays loaded.
    preparedForChangeConfiguration()

    this.gunConfiguration = gunConfiguration
    backgroundView = createBackGround()

    // Reapplies the stored weather type, because disposeAllLayer freed the weather view and sound.
    setWeather(weatherType)

    gunConfiguration.applyConfig(this)
  }

  /**
   * change gun configuration on the gdx render loop
   */
  fun changeGunConfiguration(gunConfiguration: GunConfiguration) {
    fe.w_2.e.f { startChangeConfiguration(gunConfiguration) }
  }

  /**
   * release gun configuration on the gdx render loop
   */
  fun release() {
    fe.w_2.e.f { preparedForChangeConfiguration() }
  }

  private fun createBackGround() = BackgroundView(this, "background/background.jpg")

  override fun configCamera() {
    camera.apply {
      b.d(b)
      c.d(b)
    }
  }

  override val needToListenResizeChange: Boolean
    get() = false

  override fun create() {
    super.create()
    val detector = q3.a_2(gestureListener)
    val input = fe.w_2.h as a3.r_2
    // Uses the same lock that render holds while it reads pointer state.
    synchronized(input) {
      input.G = detector
    }
  }

  override fun dispose() {
    disposeAllLayer()
    super.dispose()
  }

  internal fun trigger() {
    gunConfiguration?.trigger2()
    backgroundView?.trigger()
    weatherView?.trigger()
    weatherSound?.trigger()
  }

  override fun render() {
    with(drawingBatch) {
      val clearColor = d3.a_2(0f, 0f, 0f, 1f)
      GLES20.glClearColor(clearColor.a, clearColor.b, clearColor.c, clearColor.d)
      GLES20.glClear(GL_COLOR_BUFFER_BIT)
      (blendState ?: e3.i_2().also { blendState = it }).apply {
        // Blend factors are written only when one of the four differs from straight alpha
        // blending.
        if ((e != GL_SRC_ALPHA || f != GL_ONE_MINUS_SRC_ALPHA) ||
            (g != GL_SRC_ALPHA || h != GL_ONE_MINUS_SRC_ALPHA)
        ) {
          e = GL_SRC_ALPHA
          f = GL_ONE_MINUS_SRC_ALPHA
          g = GL_SRC_ALPHA
          h = GL_ONE_MINUS_SRC_ALPHA
        }
      }
      drawingBatch.renderer
          .p(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
    }

    backgroundView?.update()

    // The all check is true for an empty layer list. With no configuration, or while any layer is
    // not ready, input, layer updates and weather are skipped, but the background still updates.
    val eachReadyLayer = gunConfiguration?.layers?.all { it.ready() } == true
    if (!eachReadyLayer) {
      return
    }

    (fe.w_2.h as a3.r_2).apply {
      // with multitouch any of the 20 pointers counts, otherwise only the first one
      val actionFireHeld = synchronized(this) {
        if (!t) {
          p[0]
        } else {
          (0 until 20).asSequence().any { p[it] }
        }
      }
      if (actionFireHeld && shootingModelDS.isAutoFireEnabled()) {
        trigger()
      } else if (shootingModelDS.isShakeEnabled()) {
        calculateSensor()
      }
    }


    gunConfiguration?.apply {
      layers.forEach { it.update() }

      // A queued shot waits until fireSpeed milliseconds have passed since lastShotTime. It is
      // cleared before it is invoked, so a shot it queues again is kept for a later frame.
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
    (fe.w_2.h as a3.r_2).apply {
      // fires when the accelerometer reports a strong force on the z axis
      if (y) {
        val currentForce = z[2]
        // Either sign counts, so a strong push in either direction fires.
        if (abs(currentForce) > 3) {
          trigger()
        }
      }
    }
  }
}
