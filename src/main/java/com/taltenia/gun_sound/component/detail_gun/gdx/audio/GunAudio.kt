/*
 * Gun component that turns the JSON "audio" entry into a GdxAudio and forwards each gun event,
 * frame update and disposal to a GdxAudioLoader built for it. Assigning gdxAudio creates the
 * loader, whose setter starts loading at once, and ready reports whether loading has finished.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.audio

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.taltenia.gun_sound.component.detail_gun.gdx.GunComponent
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp

import common.hoangdz.lib.extensions.getStringOrNull

import org.json.JSONObject

import com.google.gson.JsonParseException

class GunAudio(gdxApp: GunDetailApp) : GunComponent(gdxApp) {

    companion object {

        const val AUDIO = "audio"


        /**
         * The getter builds a fresh looping weather clip from the weather_effect folder on each
         * access.
         */
        val SNOW
            get() = GdxAudio(
                path = "snow.ogg",
                basePath = "weather_effect",
                isLoop = true,
                _volume = 0.5f,
            )


        val RAIN
            get() = GdxAudio(
                path = "rain.ogg",
                basePath = "weather_effect",
                isLoop = true,
                _volume = 0.5f,
            )

        val SUN
            get() = GdxAudio(
                path = "sunshine.ogg",
                basePath = "weather_effect",
                isLoop = true,
                _volume = 0.03f,
            )

    }

    private var gdxAudioLoader: GdxAudioLoader? = null
        set(value) {
            field = value
            value?.startLoadAudio()
        }

    var gdxAudio: GdxAudio? = null
        set(value) {
            field = value
            val context = gdxApp.context
            // A null value or a missing gun configuration keeps the previous loader in place.
            value ?: return
            val gun = gdxApp.gunConfiguration?.gun ?: return
            gdxAudioLoader = GdxAudioLoader(
                context = context,
                gdxAudio = value,
                gun = gun,
                gdxApp = gdxApp,
            )
        }

    override fun empty() {
        gdxAudioLoader?.empty()
    }


    override fun ready(): Boolean {
        // Stays false until the SoundPool reports the sample loaded, and whenever no loader
        // exists.
        return gdxAudioLoader?.isLoaded == true
    }

    override fun dispose() {
        gdxAudioLoader?.dispose()
    }

    override fun reloaded() {
        gdxAudioLoader?.reloaded()
    }

    override fun startReload() {
        gdxAudioLoader?.startReload()
    }

    override fun trigger() {
        gdxAudioLoader?.trigger()
    }

    override fun update() {
        // Must run every frame, since delayed playback only advances here.
        gdxAudioLoader?.update()
    }

    override fun onCreateFromJSON(jsonObject: JSONObject) {
        // A missing key leaves gdxAudio as it was. A JsonParseException thrown while parsing sets it to null.
        jsonObject.getStringOrNull(AUDIO)?.let {
            gdxAudio = try {
                // The "audio" value is itself a JSON string; assigning the result runs the setter,
                // which builds the loader and starts loading.
                Gson().fromJson(it, object : TypeToken<GdxAudio?>() {}.type)
            } catch (_: JsonParseException) {
                null
            }
        }
    }
}
