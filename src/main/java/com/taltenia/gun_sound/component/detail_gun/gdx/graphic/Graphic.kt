/*
 * Loads one image or a numbered run of atlas regions through a shared asset manager and plays them
 * as a looping frame animation; when a fill color is set, it draws a solid-color framebuffer
 * region instead. loadGraphic queues the asset and stores the manager. Repeated update calls poll
 * the manager and, once loading reports done, build the regions and the Animation. getFrame then
 * advances time on each frame and returns the region to draw, or null. A non-empty activateBy
 * other than "none" keeps drawing blocked until the matching event method arms a restart, which
 * getFrame runs once the delay in milliseconds has passed.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic

import android.opengl.GLES20
import colors.parseGdxColor
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import common.hoangdz.lib.extensions.appendUrlPath
import common.hoangdz.lib.extensions.getNameOfPathWithoutExt
import gdx.GdxState
import gdxbase.GdxApp
import gdxbase.GdxAssetManager
import com.badlogic.gdx.utils.Array as GdxArray
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import kotlin.math.min

/**
 * fps starts as frames per second (0 means unset) and update overwrites it with its reciprocal,
 * the seconds per frame; delay and duration are in milliseconds.
 */
class Graphic(
    val image: String? = null,
    val atlas: String? = null,
    val atlasNum: Int? = null,
    var fps: Float = 0f,
    var fillColor: String? = null,
    var duration: Float? = null,
    var basePath: String? = null,
    var isExternal: Boolean = false,
    var delay: Float? = null,
    var fireEffect: Boolean? = null,
    var activateBy: String? = null
) {
    private val textureRegs: MutableList<TextureRegion> by lazy {
        mutableListOf()
    }
    /**
     * Seconds of playback since the last restart, compared against duration after multiplying by
     * 1000.
     */
    private var durationDelta: Float = 0f
    /**
     * Milliseconds since the last event armed a task, capped just above delay.
     */
    private var delayDelta: Float = 0f
    private var frameTime: Float = 0f
    private var assetManager: GdxAssetManager? = null
    private var texture: Texture? = null
    private var textureAtlas: TextureAtlas? = null
    private var animation: Animation<TextureRegion>? = null
    private var blockDraw: Boolean = false

    private var fillColorGdx: Color? = null
    private var bufferReg: TextureRegion? = null
    private var frameBuffer: FrameBuffer? = null

    /**
     * Armed by an event method and run at most once by getFrame.
     */
    private var delayTask: (() -> Unit)? = null

    @Transient
    private var gunDetailApp: GunDetailApp? = null

    private fun createDelayTask() {
        // Resetting the counter makes the restart wait the full delay after each event.
        delayDelta = 0f
        delayTask = {
            restart()
        }
    }

    private fun createFrameBufferIfNeeded() {
        if (frameBuffer == null) {
            val config = GdxState.screenConfig
            // Sized to the screen once and reused on later calls.
            frameBuffer = FrameBuffer(Pixmap.Format.RGBA8888, config.width, config.height, false)
        }
    }

    private fun createRegs(): Array<TextureRegion> {
        textureRegs.clear()
        val texture = texture
        if (texture != null) {
            textureRegs.add(TextureRegion(texture))
        } else {
            val textureAtlas = textureAtlas
            if (textureAtlas != null) {
                val atlasName = atlas?.getNameOfPathWithoutExt()
                if (atlasName != null) {
                    // Regions are looked up by the atlas name plus "_0" up to "_(atlasNum-1)"; a
                    // null atlasNum adds none.
                    for (i in 0 until (atlasNum ?: 0)) {
                        textureRegs.add(textureAtlas.findRegion("${atlasName}_$i"))
                    }
                }
            }
        }
        return textureRegs.toTypedArray()
    }

    private fun invokeTask() {
        delayTask?.invoke()
        // Clearing after the call makes each event produce exactly one restart.
        delayTask = null
    }

    private fun restart() {
        blockDraw = false
        frameTime = 0.0f
        durationDelta = 0.0f
    }

    fun dispose() {
        texture?.dispose()
        frameBuffer?.dispose()
        bufferReg?.texture?.dispose()
        textureAtlas?.dispose()
    }

    fun getFrame(delta: Float = GdxState.screenConfig.defaultDelta): TextureRegion? {
        // With delta 0.016 and delay 100, six calls reach 96 ms; the seventh gives min(112,
        // 100.01) = 100.01, which exceeds 100, so the armed task runs.
        delayDelta = minOf(delayDelta + 1000 * delta, (delay ?: 0f) + 0.01f)
        if (delayDelta > (delay ?: 0f)) invokeTask()
        if (blockDraw) return null

        return if (bufferReg != null) {
            // The fill region is returned whole; with an activating event set, it shows for one
            // call and then blocks until the next event.
            blockDraw = activateBy != "none" && !activateBy.isNullOrEmpty()
            bufferReg
        } else {
            return if (textureRegs.isNotEmpty()) {
                frameTime += delta
                durationDelta += delta

                // render frame
                if (frameTime == 0f) return null
                val animation = animation ?: return null
                val frame = animation.keyFrames.let {
                    // With frameDuration 0.1 and frameTime 0.25, index is 2; a late frameTime is
                    // clamped to the last frame.
                    val index = if (it.size == 1) 0 else (frameTime / animation.frameDuration).toInt()
                    return@let it[min(it.size - 1, index)]
                }

                // check if animation finished
                if (frame == textureRegs.last()) {
                    // Resetting on the last frame makes the animation loop.
                    frameTime = 0f
                    // With duration 500, looping continues until 0.5 s has accumulated; a null
                    // duration blocks after the first pass when activateBy is set.
                    if (durationDelta * 1000 >= (duration ?: 0f)) {
                        blockDraw = activateBy != "none" && !activateBy.isNullOrEmpty()
                    }
                }

                // fire effect
                if (fireEffect == true && gunDetailApp?.gunConfiguration?.state?.isReady() == false) return null

                return frame
            } else {
                null
            }
        }
    }

    fun loadGraphic(
        gunDetailApp: GunDetailApp,
        assetManager: GdxAssetManager,
        basePath: String
    ) {
        this.gunDetailApp = gunDetailApp
        blockDraw = activateBy != "none" && !activateBy.isNullOrEmpty()
        fillColorGdx = fillColor?.parseGdxColor()

        // image wins over atlas. With neither, the manager is not stored, so update never builds
        // anything.
        val path = image ?: atlas ?: return
        // A graphic's own basePath overrides the argument and is stored below, so update resolves
        // the same path.
        val baseUrl = this.basePath ?: basePath
        val fullPath = baseUrl.appendUrlPath(path)
        val clazz = if (image.isNullOrEmpty()) TextureAtlas::class.java else Texture::class.java

        // The shared pendingLoads flag stops two graphics from queuing the same path.
        if (!assetManager.contains(fullPath) && assetManager.pendingLoads[fullPath] != true) {
            try {
                if (!fullPath.isNullOrEmpty()) {
                    assetManager.pendingLoads[fullPath] = true
                }
                synchronized(assetManager) {
                    assetManager.load(
                        fullPath,
                        clazz,
                        null
                    )
                }
            } catch (e: Exception) {
            }
        }
        this.assetManager = assetManager
        if (this.basePath.isNullOrEmpty()) {
            this.basePath = baseUrl
        }
    }

    fun onPreDraw(gdxApp: GdxApp) {
        // Only graphics with a fill color use the framebuffer path.
        val fillColor = fillColorGdx ?: return
        createFrameBufferIfNeeded()
        val frameBuffer = frameBuffer ?: return

        // bind framebuffer
        val spriteBatch = gdxApp.drawingBatch.batch
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.framebufferHandle)
        GLES20.glViewport(0, 0, frameBuffer.width, frameBuffer.height)

        spriteBatch.begin()
        GLES20.glClearColor(fillColor.r, fillColor.g, fillColor.b, fillColor.a)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        spriteBatch.end()

        // unbind framebuffer
        val config = GdxState.screenConfig
        FrameBuffer.unbind()
        // Restores the screen viewport changed for the framebuffer.
        GLES20.glViewport(0, 0, config.width, config.height)

        // create buffer from framebuffer
        bufferReg = TextureRegion(frameBuffer.colorBufferTexture).also {
            // Flipped vertically because OpenGL framebuffer textures are stored bottom-up.
            it.flip(false, true)
        }
    }

    fun update() {
        // A load exception counts as done, so the build below is still attempted.
        val isDone = assetManager?.let {
            try {
                it.update()
            } catch (e: Exception) {
                true
            }
        } == true
        // The null check makes the region and animation build happen only once.
        if (isDone && animation == null) {
            basePath?.let { basePath ->
                texture = image?.takeIf { it.isNotEmpty() && assetManager != null }?.let {
                    val fullPath = basePath.appendUrlPath(it)
                    if (assetManager?.contains(fullPath) == true) {
                        assetManager?.get(fullPath, Texture::class.java)
                    } else {
                        null
                    }
                }
                textureAtlas = atlas?.takeIf { it.isNotEmpty() && assetManager != null }?.let {
                    val fullPath = basePath.appendUrlPath(it)
                    if (assetManager?.contains(fullPath) == true) {
                        assetManager?.get(fullPath, TextureAtlas::class.java)
                    } else {
                        null
                    }
                }
                createRegs().takeIf { it.isNotEmpty() }?.let { regs ->
                    fps = 1 / if (fps == 0f) {
                        regs.size.toFloat()
                    } else {
                        fps
                    }
                    animation = Animation(fps, GdxArray<TextureRegion>(true, regs.size, TextureRegion::class.java).also {
                        for (reg in regs) {
                            it.add(reg)
                        }
                    })
                }
            }
        }
    }

    fun empty() {
        // Each event method arms the delayed restart only when activateBy names that event
        // exactly.
        if (activateBy == "empty") createDelayTask()
    }

    fun reloaded() {
        if (activateBy == "reloaded") createDelayTask()
    }

    fun startReload() {
        if (activateBy == "startReload") createDelayTask()
    }

    fun trigger() {
        if (activateBy == "trigger") createDelayTask()
    }
}
