/*
 * Base ApplicationAdapter that keeps an orthographic camera, the sprite batch and GdxState sized
 * to the surface. create and resize both go through applySize. applySize ignores zero or negative
 * sizes, then sets the camera, the hook, the matrices and the batch projection, in that order.
 */
package gdxbase

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.OrthographicCamera
import gdx.GdxState

/**
 * The base of the libGDX views: a camera over the view in pixels, the sprite batch the parts draw
 * with, and the asset caches. The first resize always sizes the camera; later ones only when
 * [needToListenResizeChange] says so.
 */
abstract class GdxApp : ApplicationAdapter() {
    val camera by lazy { OrthographicCamera() }
    val drawingBatch by lazy { DrawingBatch() }
    val assetsManager by lazy { AssetsManager() }
    var width = 0f
        private set
    var height = 0f
        private set

    open val needToListenResizeChange: Boolean
        get() = true

    /** Called after the camera is set to the view's size, before its matrices are updated. */
    open fun configCamera() {}

    override fun create() {
        applySize(Gdx.graphics.width, Gdx.graphics.height)
    }

    override fun resize(width: Int, height: Int) {
        // width stays 0 until a size is first applied, so a view that ignores resizes still takes
        // its first real size, for example when create saw 0x0.
        if (needToListenResizeChange || this.width == 0f) applySize(width, height)
    }

    private fun applySize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        this.width = width.toFloat()
        this.height = height.toFloat()
        GdxState.screenConfig = GdxState.ScreenConfig(width, height)
        // setToOrtho with yDown false puts (0,0) at the bottom-left, one unit per pixel. For
        // example, a 1080x1920 view spans x from 0 to 1080 and y from 0 to 1920.
        camera.setToOrtho(false, this.width, this.height)
        configCamera()
        camera.update()
        drawingBatch.batch.projectionMatrix = camera.combined
    }

    override fun dispose() {
        drawingBatch.dispose()
        assetsManager.dispose()
    }
}
