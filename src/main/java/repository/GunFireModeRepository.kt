/*
 * Each mode flag has its own getter and setter for toggling, while getFireMode gives the selector
 * position of whichever mode is on.
 */
package repository

/**
 * The four fire modes over the stored settings; turning one on turns the other three off.
 */
interface GunFireModeRepository {
    /**
     * The mode that is on, in the selector's order: 0 single, 1 auto, 2 burst, 3 shake.
     */
    fun getFireMode(): Int
    fun isSingleShot(): Boolean
    fun setSingleShot(singleShot: Boolean)
    fun isAutoFire(): Boolean
    fun setAutoFire(autoFire: Boolean)
    fun isBurstMode(): Boolean
    fun setBurstMode(burst: Boolean)
    fun isShakeToFire(): Boolean
    fun setShakeToFire(shakeToFire: Boolean)
}
