/*
 * Offsets a gun part's alpha by the effect amplitude minus the part's alpha input, and zeroes that
 * offset on dispose.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart

class AlphaEffect(gunPart: GunPart) : Effect(gunPart) {
    override fun dispose() {
        gunPart.alphaEffect = 0f
    }

    override fun onAmpChange() {
        gunPart.alphaEffect = effectAmp - gunPart.alphaInput
    }
}
