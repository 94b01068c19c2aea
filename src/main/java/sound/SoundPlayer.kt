/*
 * Holds at most one ToneGenerator. play builds it on first need and reuses it, and release frees
 * it and clears the field so the next play builds a fresh one.
 */
package sound

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The detail screen's shot sound: a tone on the music stream, made on first use and freed by
 * release() until the next shot.
 */
class SoundPlayer {
    private var tone: ToneGenerator? = null

    /**
     * The Long duration is narrowed to the Int that startTone takes.
     */
    fun play(duration: Long) {
        (tone ?: ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).also { tone = it })
            .startTone(ToneGenerator.TONE_PROP_BEEP, duration.toInt())
    }

    fun release() {
        tone?.release()
        tone = null
    }
}
