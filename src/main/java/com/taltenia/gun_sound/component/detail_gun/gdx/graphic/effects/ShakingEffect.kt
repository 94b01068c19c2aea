package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import ad.d_2
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import common.hoangdz.lib.extensions.getArrayFloatOrNull
import org.json.JSONObject
import r3.h_2

class ShakingEffect(gunPart: GunPart) : Effect(gunPart) {

    companion object {
        const val SHAKE_OFFSET = "shakeOffset"
    }

    private val shakeOffset: h_2 by lazy { h_2() }

    override fun dispose() {
        val positionEffect = gunPart.positionEffect
        positionEffect.c = 0f
        positionEffect.d = 0f
    }

    override fun onAmpChange() {
        val positionEffect = gunPart.positionEffect
        // Offset is amplitude times shakeOffset. With c=4, d=2 and amp 0.5, the offset is (2, 1).
        val pX = effectAmp * shakeOffset.c
        val pY = effectAmp * shakeOffset.d

        positionEffect.c = pX
        positionEffect.d = pY
    }

    override fun onCreateFromJSON(jsonObject: JSONObject) {
        // Base fields load first, so amplitude settings apply before shakeOffset is read.
        super.onCreateFromJSON(jsonObject)
        // An empty array is skipped, so shakeOffset keeps its initial value.
        jsonObject.getArrayFloatOrNull(SHAKE_OFFSET)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                shakeOffset.c = d_2.u(it).toFloat()
                shakeOffset.d = d_2.v(it).toFloat()
            }
    }


}
