/*
 * Applies the effect amplitude directly as the gun part's rotation offset, and resets that offset
 * to zero on dispose.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart

class RotatingEffect(gunPart: GunPart) : Effect(gunPart) {

    override fun dispose() {
        gunPart.rotationEffect = 0f
    }

    override fun onAmpChange() {
        gunPart.rotationEffect = effectAmp
    }
}
