/*
 * Wraps one lazily made SpriteBatch so its owner can dispose it through Disposable.
 */
package gdxbase

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.utils.Disposable

/** The sprite batch shared by every part of a libGDX view, made on first use (on the GL thread). */
class DrawingBatch : Disposable {
    val batch by lazy { SpriteBatch() }

    override fun dispose() = batch.dispose()
}
