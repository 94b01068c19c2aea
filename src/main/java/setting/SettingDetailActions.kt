/*
 * A read-only view of two flags; implementers choose where the flags are stored.
 */
package setting

/**
 * The feedback settings that the detail screen reads when a shot is fired.
 */
interface SettingDetailActions {
    fun isSoundEnabled(): Boolean
    fun isHapticEnabled(): Boolean
}
