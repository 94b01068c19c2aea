/*
 * Describes one gun sound clip read from JSON, with the volume falling back to full when it is
 * absent.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.audio

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GdxAudio(
    val path: String,
    val external: Boolean = false,
    val activateBy: String? = "none",
    val basePath: String?,
    val delay: Float? = null,
    val isLoop: Boolean? = null,
    @SerializedName("volume") private val _volume: Float?
) {
    /**
     * A missing volume yields 1f, which is SoundPool's maximum.
     */
    val volume: Float
        get() = _volume ?: 1f
}
