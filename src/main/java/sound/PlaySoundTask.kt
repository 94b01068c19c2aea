/*
 * A suspend function object: invoking it looks up GunDetailViewModel in the context's
 * ViewModelStore, creating the model if absent, and plays through that model's SoundPlayer, so
 * every task reuses one player. The cast throws ClassCastException for a context that is not a
 * ViewModelStoreOwner.
 */
package sound

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Plays one shot on the detail view model's sound player for the given duration in milliseconds.
 */
class PlaySoundTask(
    private val context: Context,
    private val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The detail fragment's context is its activity, which holds the detail view model.
        ViewModelProvider(context as ViewModelStoreOwner)[GunDetailViewModel::class.java]
            .soundPlayer.play(duration)
    }
}
