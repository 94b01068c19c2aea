// Stand-in for a device's SoundPool under Robolectric (a Robolectric shadow): Robolectric's own
// SoundPool never finishes a load from an AssetFileDescriptor. Here such a load gets a sample id and,
// as on a device, its load-complete callback later on the main looper: status 0 when the descriptor
// holds data, 1 when it is empty. Plays are recorded by ShadowSoundPool under the key
// "afd:<start offset>:<length>" (wasPathPlayed, getPathPlaybacks). It is registered for every
// Robolectric run in src/test/resources/robolectric.properties.
package shadows

import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool

@Implements(SoundPool::class)
class ShadowSoundPoolAfd : ShadowSoundPool() {
    @Implementation
    protected fun load(afd: AssetFileDescriptor, priority: Int): Int {
        val key = key(afd)
        val id = load(key, priority)
        val loaded = afd.length > 0
        Handler(Looper.getMainLooper()).post { notifyPathLoaded(key, loaded) }
        return id
    }

    companion object {
        fun key(afd: AssetFileDescriptor) = "afd:${afd.startOffset}:${afd.length}"
    }
}
