package lockdata

/**
 * The lock repository under the name the components use.
 */
interface LockRepository : lock.LockRepository
