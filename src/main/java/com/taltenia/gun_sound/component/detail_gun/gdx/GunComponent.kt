/*
 * Abstract base for the pieces of the gun detail scene, with a factory that builds one from JSON.
 * createModel picks a concrete subclass from the object's "class" value, then has the new instance
 * read its own settings through onCreateFromJSON before returning it.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx

import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import common.hoangdz.lib.extensions.getStringOrNull
import org.json.JSONException
import org.json.JSONObject

abstract class GunComponent(val gdxApp: GunDetailApp) {
  abstract fun dispose()
  abstract fun trigger()
  abstract fun ready(): Boolean
  abstract fun update()
  abstract fun reloaded()
  abstract fun startReload()
  abstract fun empty()

  @Throws(JSONException::class)
  abstract fun onCreateFromJSON(jsonObject: JSONObject)

  companion object {
    const val CLASS = "class"

    @Throws(JSONException::class)
    fun createModel(gdxApp: GunDetailApp, jsonObject: JSONObject): GunComponent? {
      val name = jsonObject.getStringOrNull(CLASS)
      // A null or unmatched class name gives null, and the safe call then skips onCreateFromJSON.
      return when (name) {
        "GunPart" -> {
          GunPart(gdxApp)
        }

        "GunAudio" -> {
          GunAudio(gdxApp)
        }

        else -> {
          null
        }
      }?.apply {
        // Any JSONException thrown while the new component parses its settings reaches the caller;
        // no partly built component is returned.
        onCreateFromJSON(jsonObject)
      }
    }
  }
}
