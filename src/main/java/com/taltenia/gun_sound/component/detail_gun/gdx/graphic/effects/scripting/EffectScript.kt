/*
 * Runs one scripted step of an effect, keyed to a gun event. A matching event method arms it, and
 * update must then be called every frame. After startDelay milliseconds of frame time, it sets the
 * effect's amplitude bounds and starts the effect. After timeKeeping more milliseconds, it exits
 * the effect.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.scripting

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.Effect

import com.badlogic.gdx.Gdx
import kotlin.math.min

data class EffectScript(
    val startDelay: Float?, // in ms
    val activateBy: String?,
    val fromValue: Float?,
    val toValue: Float?,
    val timeKeeping: Float?,
    val exit: Boolean? = false
) {
    @Transient
    private var deltaTimeStart: Float = 0f
    @Transient
    private var deltaTimeKeeping: Float = 0f
    @Transient
    var effect: Effect? = null
    @Transient
    private var task: (() -> Unit)? = null
    @Transient
    private var exitTask: (() -> Unit)? = null

    fun update() {
        invokeTask()
    }

    private fun invokeTask() {
        // Frame time arrives in seconds, so it is converted to milliseconds to match startDelay
        // and timeKeeping.
        val deltaTime = Gdx.graphics.deltaTime * 1000
        // Clamped so the counter stops at startDelay. For example, with a delay of 200, frames of
        // 16.7 ms reach it after 12 frames.
        deltaTimeStart = min(deltaTimeStart + deltaTime, startDelay ?: 0f)
        if (deltaTimeStart >= (startDelay ?: 0f)) {
            // Clearing the task after invoking it makes the start run once per arming.
            task?.invoke()
            task = null

            deltaTimeKeeping += deltaTime

            // With timeKeeping of 500, the exit runs about 500 ms after the start. Exit then
            // becomes null, so later crossings do nothing until the script is re-armed.
            if (deltaTimeKeeping >= (timeKeeping ?: 0f)) {
                deltaTimeKeeping = 0f
                exitTask?.invoke()
                exitTask = null
            }
        }
    }

    fun trigger() {
        if (activateBy == "trigger") {
            createTask()
        }
    }

    fun empty() {
        if (activateBy == "empty") {
            createTask()
        }
    }

    fun reloaded() {
        if (activateBy == "reloaded") {
            createTask()
        }
    }

    fun startReload() {
        if (activateBy == "startReload") {
            createTask()
        }
    }

    /**
     * Resets both counters, so re-arming restarts the whole delay.
     */
    private fun createTask() {
        deltaTimeStart = 0f
        deltaTimeKeeping = 0f

        task = {
            fromValue?.let {
                effect?.minAmp = it
            }
            toValue?.let {
                effect?.maxAmp = it
            }
            effect?.startEffect()
        }

        exitTask = {
            effect?.exitEffect()
        }
    }

    fun dispose() {}
}
