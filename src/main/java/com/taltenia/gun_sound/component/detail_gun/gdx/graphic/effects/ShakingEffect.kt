/*
 * Moves a gun part by the effect amplitude scaled along a shake vector read from JSON. The base
 * fields are parsed first. Each update then writes amplitude times the vector into the part's
 * position offset, and dispose zeroes it.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import common.hoangdz.lib.extensions.getArrayFloatOrNull
import org.json.JSONObject
import com.badlogic.gdx.math.Vector2

class ShakingEffect(gunPart: GunPart) : Effect(gunPart) {

    companion object {
        const val SHAKE_OFFSET = "shakeOffset"
    }

    private val shakeOffset: Vector2 by lazy { Vector2() }

    override fun dispose() {
        val positionEffect = gunPart.positionEffect
        positionEffect.x = 0f
        positionEffect.y = 0f
    }

    override fun onAmpChange() {
        val positionEffect = gunPart.positionEffect
        // Offset is amplitude times shakeOffset. With x=4, y=2 and amp 0.5, the offset is (2, 1).
        positionEffect.x = effectAmp * shakeOffset.x
        positionEffect.y = effectAmp * shakeOffset.y
    }

    override fun onCreateFromJSON(jsonObject: JSONObject) {
        super.onCreateFromJSON(jsonObject)
        // The first value becomes x and the last becomes y, so [3] gives (3, 3). An empty or
        // missing array leaves the default (0, 0), and the part does not move.
        jsonObject.getArrayFloatOrNull(SHAKE_OFFSET)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                shakeOffset.x = it.first()
                shakeOffset.y = it.last()
            }
    }


}
