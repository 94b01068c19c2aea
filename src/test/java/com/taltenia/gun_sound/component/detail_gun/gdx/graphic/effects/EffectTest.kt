/*
 * Checks effect timing with a MockGraphics whose delta time is fixed at 0.1 s. Each update
 * therefore advances exactly a tenth of a second, and expected values can be listed update by
 * update. Effects act on a GunPart, and results are read from the part's amplitude, rotation and
 * position effects.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EffectTest {
    private val part by lazy { GunPart(GunDetailApp(RuntimeEnvironment.getApplication())) }

    @Before
    fun framesOfATenthOfASecond() {
        Gdx.graphics = object : MockGraphics() {
            override fun getDeltaTime() = 0.1f
        }
    }

    @Test
    fun amplitudeRisesToMaxThenEachRepeatFallsBackAndThenRests() {
        val effect = ScalingEffect(0f, part).apply { speed = 5f; repeatCount = 2 }
        effect.startEffect()
        // Each update moves the amplitude by speed × delta = 5 × 0.1 = 0.5. The list climbs to
        // 1.5, falls by 0.5 per update, and holds at -0.5 from the seventh update.
        val amps = List(8) { effect.update(); effect.effectAmp }
        assertEquals(listOf(0.5f, 1f, 1.5f, 1f, 0.5f, 0f, -0.5f, -0.5f), amps)
    }

    @Test
    fun scriptStartsOnItsEventAfterItsDelayAndExitsAfterItsKeepingTime() {
        val effect = Effect.createEffect(JSONObject(
            """{"class": "RotatingEffect", "alternativeAmp": 0, "script": [{"activateBy": "trigger",
            "startDelay": 200, "fromValue": 10, "toValue": 0, "timeKeeping": 300}]}"""
        ), part)!!
        // empty is not the script's activating event, so the rotation stays at its resting value.
        effect.empty()
        val rotations = { n: Int -> List(n) { effect.update(); part.rotationEffect } }
        assertEquals(listOf(1.01f, 1.01f, 1.01f), rotations(3))
        effect.trigger()
        // Counted in 100 ms frames, the list keeps the resting value for the first update after
        // trigger, shows fromValue 10 for two, then stays at toValue 0.
        assertEquals(listOf(1.01f, 10f, 10f, 0f, 0f), rotations(5))
    }

    @Test
    fun effectStartsOnlyOnTheEventItIsActivatedBy() {
        part.onCreateFromJSON(JSONObject(
            """{"effects": [{"class": "ShakingEffect", "activateBy": "empty", "speed": 5, "shakeOffset": [4, 2]}]}"""
        ))
        part.update()
        val idle = part.positionEffect.cpy()
        part.trigger()
        part.update()
        assertEquals(idle, part.positionEffect)
        part.empty()
        part.update()
        // One update at speed 5 and delta 0.1 gives amplitude 0.5, and 0.5 × shakeOffset (4, 2) =
        // (2, 1).
        assertEquals(2f, part.positionEffect.x)
        assertEquals(1f, part.positionEffect.y)
    }
}
