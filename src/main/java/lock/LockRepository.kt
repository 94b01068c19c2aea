package lock

import locking.GunLockActions

/**
 * The lock actions over the stored views, with the gun that was last rewarded.
 */
interface LockRepository : GunLockActions
