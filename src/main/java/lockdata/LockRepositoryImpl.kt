/*
 * Passes lock checks and counting to the LockChecker and publishes each rewarded gun on one
 * LiveData shared by every observer, so screens learn of a reward without asking.
 */
package lockdata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import calrivio.Gun
import lock.LockChecker

class LockRepositoryImpl(private val lockChecker: LockChecker) : LockRepository {
    /**
     * Tells each observer the guns reported after it began observing: a screen that comes later
     * (a new MainActivity, another reward dialog) is not given the gun before it.
     */
    private val gunLiveData by lazy {
        object : MutableLiveData<Gun>() {
            override fun observe(owner: LifecycleOwner, observer: Observer<in Gun>) {
                // True when a gun is already held. LiveData hands that stored gun to a new
                // observer as its first delivery, and this flag swallows it. With gun A stored, a
                // new dialog skips A and receives the gun B set next.
                var earlier = value != null
                super.observe(owner) { if (earlier) earlier = false else observer.onChanged(it) }
            }
        }
    }

    override fun getGunLiveData(): LiveData<Gun> = gunLiveData

    override fun getGunPrice(gun: Gun) = lockChecker.getGunPrice(gun)

    override fun isGunLocked(gun: Gun) = lockChecker.isLocked(gun)

    /**
     * Each earned reward counts one view; the gun is reported either way, unlocked once the views
     * reach its price.
     */
    override fun unlockGun(gun: Gun?) {
        gun ?: return
        // Counted before publishing, so an observer that calls getGunPrice or isGunLocked on the
        // delivered gun sees the new count.
        lockChecker.unlockGun(gun)
        gunLiveData.value = gun
    }
}
