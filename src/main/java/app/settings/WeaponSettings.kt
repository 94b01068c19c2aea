/*
 * Declares the four fire-mode flags a settings store must expose.
 */
package app.settings

interface WeaponSettings {

    var isAutoFire: Boolean

    var isSingleShot: Boolean

    var isBurstMode: Boolean

    var isShakeToFire: Boolean
}
