/*
 * Runs the base effect timing but never applies the amplitude to its gun part.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart

class ScalingEffect(moveSpeedX: Float, gunPart: GunPart) : Effect(gunPart) {

    override fun dispose() {
    }
}
