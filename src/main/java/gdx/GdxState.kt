/*
 * A process-wide holder that GdxApp writes each time it applies a size. @Volatile lets other
 * threads read the latest config.
 */
package gdx

/** The size of the libGDX view as its app last applied it, and the frame step used outside a frame. */
object GdxState {
    @Volatile
    var screenConfig = ScreenConfig(0, 0)

    data class ScreenConfig(val width: Int, val height: Int, val defaultDelta: Float = 1 / 60f)
}
