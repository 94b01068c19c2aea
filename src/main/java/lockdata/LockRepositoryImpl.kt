package lockdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import calrivio.Gun
import lock.LockChecker

class LockRepositoryImpl(private val lockChecker: LockChecker) : LockRepository {
    private val gunLiveData by lazy { MutableLiveData<Gun>() }

    override fun getGunLiveData(): LiveData<Gun> = gunLiveData

    override fun getGunPrice(gun: Gun) = lockChecker.getGunPrice(gun)

    override fun isGunLocked(gun: Gun) = lockChecker.isLocked(gun)

    /**
     * Each earned reward counts one view; the gun is reported either way, unlocked once the views
     * reach its price.
     */
    override fun unlockGun(gun: Gun?) {
        gun ?: return
        lockChecker.unlockGun(gun)
        gunLiveData.value = gun
    }
}
