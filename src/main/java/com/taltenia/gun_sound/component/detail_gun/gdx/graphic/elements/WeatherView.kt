/*
 * Draws a full-screen weather overlay (rain, snow or sun) from a texture atlas as a GunPart. Each
 * companion preset pairs an atlas file, a frame count, an audio entry and an opacity. The
 * constructor builds the Graphic from the preset's folder and atlas name, then loads it through
 * the asset manager. It also sets additive blending, the preset opacity and screen fitting.
 * dispose unloads that same asset again.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements

import com.badlogic.gdx.graphics.GL20.GL_ONE
import com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GdxAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.Graphic
import common.hoangdz.lib.extensions.appendUrlPath

/**
 * Render lớp hiệu ứng mưa, tuyết, nắng
 */
class WeatherView(gdxApp: GunDetailApp, private val type: WeatherType) : GunPart(gdxApp) {
    companion object {
        val RAIN = WeatherType("weather_rain.atlas", 20, GunAudio.RAIN)
        val SNOW = WeatherType("weather_snow.atlas", 20, GunAudio.SNOW)
        /**
         * Only the sun preset overrides opacity, at 0.6; rain and snow keep the default 1.
         */
        val SUN = WeatherType("weather_sun.atlas", 20, GunAudio.SUN, 0.6f)
    }

    data class WeatherType(
        val atlasName: String,
        val atlasNum: Int,
        val audio: GdxAudio,
        val alpha: Float = 1f,
        val path: String = "weather_effect",
    )

    override var graphic: Graphic? = Graphic(
        atlas = type.path.appendUrlPath(type.atlasName),
        atlasNum = type.atlasNum,
        activateBy = "none",
    )

    init {
        /**
         * Source-alpha with GL_ONE is additive blending, so the overlay only brightens what lies
         * beneath it.
         */
        blendingFunc = GL_SRC_ALPHA to GL_ONE
        graphic?.loadGraphic(gdxApp, gdxApp.assetsManager.getAssetManager(false), "")
        alphaInput = type.alpha
        fitScreen = true
    }

    override fun dispose() {
        super.dispose()
        // If the graphic has neither an atlas nor an image path, dispose returns early. Otherwise
        // the path is removed from pendingLoads and unloaded only when isLoaded confirms it.
        // Exceptions from unload are ignored so dispose still finishes.
        gdxApp.assetsManager.getAssetManager(false).let { assetLoader ->
            (graphic?.atlas ?: graphic?.image ?: return).let {
                assetLoader.pendingLoads.remove(it)
                if (assetLoader.isLoaded(it)) {
                    try {
                        assetLoader.unload(it)
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }
}
