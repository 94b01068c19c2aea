/*
 * Base class for gun-part animations whose amplitude sweeps between minAmp and maxAmp;
 * createEffect builds them from JSON. Gun events either go to attached scripts or, when there are
 * none, restart the sweep if activateBy names that event. update must run every frame. It advances
 * the amplitude, bounces it back once per extra repeat, and ends on alternativeAmp if that is set.
 * Subclasses apply the amplitude in onAmpChange and undo it in dispose.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.scripting.EffectScript
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.scripting.EffectScriptingManager
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import common.hoangdz.lib.extensions.getFloatOrNull
import common.hoangdz.lib.extensions.getIntOrNull
import common.hoangdz.lib.extensions.getJsonArrayOrNull
import common.hoangdz.lib.extensions.getStringOrNull
import com.badlogic.gdx.Gdx
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

abstract class Effect(val gunPart: GunPart) {

    companion object {
        const val CLASS = "class"
        const val SPEED = "speed"
        const val SCRIPT = "script"
        const val MAX_AMP = "maxAmp"
        const val MIN_AMP = "minAmp"
        const val REPEAT_COUNT = "repeatCount"
        const val ALTERNATIVE_AMP = "alternativeAmp"
        const val ACTIVATE_BY = "activateBy"

        /**
         * Picks the subclass from the "class" string. A missing or unknown name returns null, and
         * only an effect that was created reads the rest of the JSON.
         */
        fun createEffect(jsonObject: JSONObject, gunPart: GunPart): Effect? {
            val type = jsonObject.getStringOrNull(CLASS)
            return when (type) {
                "AlphaEffect" -> AlphaEffect(gunPart)

                "ShakingEffect" -> ShakingEffect(gunPart)

                "RotatingEffect" -> RotatingEffect(gunPart)

                else -> null
            }?.apply {
                onCreateFromJSON(jsonObject)
            }
        }
    }

    private val scriptManager: EffectScriptingManager by lazy { EffectScriptingManager(this) }
    var speed = 1f
    var minAmp = 0f
    var maxAmp = 1f
    var alternativeAmp: Float? = null
    var direction = 1
    var effectTime = 1
    var repeatCount = 1
    @Transient
    var effectAmp = 0f
    var activateBy: String? = null

    open fun onCreateFromJSON(jsonObject: JSONObject) {
        jsonObject.getFloatOrNull(SPEED)?.let {
            speed = it
        }

        jsonObject.getFloatOrNull(MAX_AMP)?.let {
            maxAmp = it
        }

        jsonObject.getFloatOrNull(MIN_AMP)?.let {
            minAmp = it
        }

        jsonObject.getIntOrNull(REPEAT_COUNT)?.let {
            repeatCount = it
        }

        jsonObject.getJsonArrayOrNull(SCRIPT)?.let {
            // Unparsable script arrays are ignored
            val list = try {
                Gson().fromJson<List<EffectScript>>(it.toString(), object : TypeToken<List<EffectScript>>() {}.type)
            } catch (e: JsonParseException) {
                null
            }
            list?.let { scriptManager.addEffectScripts(it) }
        }

        // Unlike the fields above, a missing key here sets null instead of keeping the previous
        // value.
        alternativeAmp = jsonObject.getFloatOrNull(ALTERNATIVE_AMP)
        activateBy = jsonObject.getStringOrNull(ACTIVATE_BY)

        // Puts the amplitude just outside the range, so the first update takes the out-of-range
        // branch instead of advancing it; with minAmp 0 and maxAmp 1 it is 1.01.
        effectAmp = max(minAmp, maxAmp) + 0.01f

    }

    open fun onAmpChange() {

    }

    open fun empty() {
        // Attached scripts take over event handling, and activateBy is then ignored.
        if (scriptManager.hasScripts)
            scriptManager.empty()
        else if (activateBy == "empty")
            startEffect()
    }

    open fun reloaded() {
        if (scriptManager.hasScripts)
            scriptManager.reloaded()
        else if (activateBy == "reloaded")
            startEffect()
    }

    fun startEffect() {
        effectTime = 1
        effectAmp = minAmp
        direction = 1
    }

    open fun startReload() {
        if (scriptManager.hasScripts)
            scriptManager.startReload()
        else if (activateBy == "startReload")
            startEffect()
    }

    open fun trigger() {
        if (scriptManager.hasScripts)
            scriptManager.trigger()
        else if (activateBy == "trigger")
            startEffect()
    }

    open fun update() {
        scriptManager.update()

        // The bounds are ordered here, so a minAmp above maxAmp still forms a valid range.
        val min = min(minAmp, maxAmp)
        val max = max(maxAmp, minAmp)

        if (effectAmp !in min..max) {
            if (!scriptManager.hasScripts) {
                // Each finished pass below repeatCount flips the direction and restarts from
                // maxAmp. With repeatCount 2, amp rises past maxAmp, then falls from maxAmp until
                // it drops below minAmp, then exits.
                if (effectTime < repeatCount) {
                    effectTime++
                    direction *= -1
                    effectAmp = maxAmp
                } else {
                    if (effectTime < repeatCount)
                        effectTime++
                    exitEffect()
                }
            }
        } else {
            // The step scales with maxAmp, so a pass from 0 to a positive maxAmp takes about
            // 1/speed seconds. With speed 2 and maxAmp 1 at 60 frames per second, each frame adds
            // about 0.033.
            effectAmp += Gdx.graphics.deltaTime * speed * maxAmp * direction
        }
        // This runs every frame, even when the effect is idle, so subclasses keep reapplying the
        // current amplitude.
        onAmpChange()
    }

    abstract fun dispose()

    fun exitEffect() {
        // Without alternativeAmp, the amplitude stays just past the bound it crossed.
        alternativeAmp?.let { effectAmp = it }
    }
}
