/*
 * Loads one configured clip into its own SoundPool and plays it when the matching gun event
 * occurs. startLoadAudio reads the file on a background coroutine. The load-complete listener then
 * records the sample id, marks the loader ready and, for looping clips, schedules playback at
 * once. The event methods queue a play task only when activateBy names that event. The task fires
 * from update, which must run each frame to advance the delay timer, and dispose releases the
 * pool.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import com.badlogic.gdx.Gdx

import common.hoangdz.lib.extensions.appendUrlPath

import calrivio.Gun

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import gdxbase.GdxApp

class GdxAudioLoader(
    private val context: Context,
    private val gdxAudio: GdxAudio,
    private val gun: Gun,
    private val gdxApp: GdxApp,
) {

    private val scope by lazy { CoroutineScope(Dispatchers.Default) }
    private val soundIds by lazy { mutableListOf<Int>() }
    /**
     * The listener is attached inside the lazy init, so it exists before the first load call
     * touches the pool.
     */
    private val soundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
            .apply {
                setOnLoadCompleteListener { _, sampleId, _ ->
                    soundIds.add(sampleId)
                    loaded = true
                    if (gdxAudio.isLoop == true) {
                        playSound()
                    }
                }
            }
    }
    private var loaded = false
    private var delayDelta = 0f
    private var delayTask: (() -> Unit)? = null
    private var soundIndex = 0


    /**
     * Hands out loaded ids round-robin: with ids [a, b] it returns a, then b, then resets the
     * out-of-range index and returns a again.
     */
    private fun getSoundId(): Int? {
        if (soundIds.isEmpty()) return null
        if (soundIndex !in soundIds.indices) soundIndex = 0
        return soundIds[soundIndex++]
    }

    // Runs the pending sound once the elapsed time (ms) exceeds the configured delay
    private fun invokeTask() {
        if (delayTask == null) return
        // Adds frame time in milliseconds; with a delay of 150 and 16 ms frames, the task fires on
        // the tenth update, because 160 > 150.
        delayDelta += Gdx.graphics.rawDeltaTime * 1000
        if (delayDelta > (gdxAudio.delay ?: 0f)) {
            delayTask?.invoke()
            delayTask = null
        }
    }

    private fun playSound() {
        delayDelta = 0f
        // Replaces any pending task and restarts its timer, so a second event within the delay
        // plays only once.
        delayTask = {
            getSoundId()?.let {
                soundPool.play(
                    it,
                    gdxAudio.volume,
                    gdxAudio.volume,
                    1,
                    if (gdxAudio.isLoop == true) -1 else 0,
                    1f
                )
            }
        }
    }

    fun startLoadAudio() {
        loaded = false
        scope.launch {
            try {
                if (gdxAudio.external) {
                    soundPool.load(path, 1)
                } else {
                    context.assets.openFd(path).use {
                        soundPool.load(it, 1)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private val path: String
        get() = (gdxAudio.basePath ?: gun.path).appendUrlPath(gdxAudio.path)

    fun dispose() {
        soundPool.release()
    }

    fun empty() {
        if (gdxAudio.activateBy == "empty") {
            playSound()
        }
    }

    val isLoaded: Boolean
        get() = loaded

    fun reloaded() {
        if (gdxAudio.activateBy == "reloaded") {
            playSound()
        }
    }

    fun startReload() {
        if (gdxAudio.activateBy == "startReload") {
            playSound()
        }
    }

    fun trigger() {
        if (gdxAudio.activateBy == "trigger") {
            playSound()
        }
    }

    fun update() {
        invokeTask()
    }

}
