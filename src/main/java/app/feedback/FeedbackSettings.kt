/*
 * Declares four independent on/off flags that a settings store implements as properties.
 */
package app.feedback

/**
 * The feedback flags beside the fire modes: each is stored on its own and clears nothing.
 */
interface FeedbackSettings {
    var isFlashMode: Boolean
    var isEffectMode: Boolean
    var isHapticEnabled: Boolean
    var isSoundEnabled: Boolean
}
