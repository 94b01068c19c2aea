/*
 * A single drawable layer of the gun view, configured from a JSON object and redrawn on every
 * update. Its position, rotation and alpha are each a sum of a value set from JSON and a separate
 * effect value, and getPosition also adds a screen-scaled offset. Each effect is created with a
 * reference to this part. Lifecycle events are passed first to the graphic, then to each effect in
 * list order. update runs the graphic and effects, then draws the current frame centred on the
 * combined position.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.taltenia.gun_sound.component.detail_gun.gdx.GunComponent
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.Graphic
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.Effect
import common.hoangdz.lib.extensions.getArrayFloatOrNull
import common.hoangdz.lib.extensions.getBooleanOrNull
import common.hoangdz.lib.extensions.getFloatOrNull
import common.hoangdz.lib.extensions.getJsonArrayOrNull
import common.hoangdz.lib.extensions.getStringArray
import common.hoangdz.lib.extensions.getStringOrNull
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

open class GunPart(gdxApp: GunDetailApp) : GunComponent(gdxApp) {

    /**
     * Maps the blend-factor names used in JSON to GL20 constants. An unknown name looks up to
     * null, and onCreateFromJSON then keeps the previous blend pair.
     */
    val blendingFuncMap by lazy {
        hashMapOf(
            "GL_SRC_ALPHA" to GL20.GL_SRC_ALPHA,
            "GL_ONE_MINUS_SRC_ALPHA" to GL20.GL_ONE_MINUS_SRC_ALPHA,
            "GL_ZERO" to GL20.GL_ZERO,
            "GL_ONE" to GL20.GL_ONE,
            "GL_SRC_COLOR" to GL20.GL_SRC_COLOR,
            "GL_ONE_MINUS_SRC_COLOR" to GL20.GL_ONE_MINUS_SRC_COLOR,
            "GL_DST_COLOR" to GL20.GL_DST_COLOR,
            "GL_ONE_MINUS_DST_COLOR" to GL20.GL_ONE_MINUS_DST_COLOR,
            "GL_DST_ALPHA" to GL20.GL_DST_ALPHA,
            "GL_ONE_MINUS_DST_ALPHA" to GL20.GL_ONE_MINUS_DST_ALPHA,
            "GL_CONSTANT_COLOR" to GL20.GL_CONSTANT_COLOR,
            "GL_ONE_MINUS_CONSTANT_COLOR" to GL20.GL_ONE_MINUS_CONSTANT_COLOR,
            "GL_CONSTANT_ALPHA" to GL20.GL_CONSTANT_ALPHA,
            "GL_ONE_MINUS_CONSTANT_ALPHA" to GL20.GL_ONE_MINUS_CONSTANT_ALPHA
        )
    }


    private val color = Color(1f, 1f, 1f, 1f)

    fun getColor() = color

    /**
     * Source and destination factors passed to setBlendFunction before each draw. The default is
     * ordinary alpha blending.
     */
    var blendingFunc = Pair(
        GL20.GL_SRC_ALPHA,
        GL20.GL_ONE_MINUS_SRC_ALPHA,
    )


    /**
     * A value of -1 or any other value not above zero means no cropping scale, unless fitScreen is
     * set.
     */
    private var croppingRadius = -1f
    fun setCroppingRadius(
        newCroppingRadius: Float
    ) {
        croppingRadius = newCroppingRadius
    }

    fun getCroppingRadius() = croppingRadius

    /**
     * Pixel offset computed once in onCreateFromJSON from the gdxApp width and height at that
     * moment.
     */
    private val positionPercent = Vector2()

    private fun getPositionPercent() = positionPercent

    var alphaInput = 1f

    var alphaEffect = 0f

    private val effects = mutableListOf<Effect>()

    private fun getEffects() = effects

    /**
     * The sum is clamped to 0..1. For example, input 0.8 plus effect 0.5 gives 1, and input 0.2
     * plus effect -0.5 gives 0.
     */
    fun getAlpha() =
        max(min(alphaEffect + alphaInput, 1f), 0f)

    private val positionInput = Vector2()

    fun getPositionInput() = positionInput


    val positionEffect by lazy { Vector2() }

    /**
     * Builds a new vector on each call, so the stored vectors are never changed by the additions.
     */
    fun getPosition() =
        Vector2(positionInput)
            .add(positionEffect)
            .add(positionPercent)

    private var rotationInput = 0f

    fun getRotationInput() = rotationInput

    var rotationEffect = 0f

    fun getRotation() = rotationInput + rotationEffect


    companion object {
        const val KEY_GRAPHIC = "graphic"
        const val KEY_POSITION = "position"
        const val KEY_POSITION_PERCENT = "positionPercent"
        const val KEY_ROTATION = "rotation"
        const val KEY_BLENDING_FUNCTION = "blendingFunc"
        const val KEY_ALPHA = "alpha"
        const val KEY_EFFECTS = "effects"
        const val KEY_CROPPING_RADIUS = "croppingRadius"

        const val KEY_COLOR = "color"
        const val KEY_FIT_SCREEN = "fitScreen"
    }

    var fitScreen = false

    // Scales the frame to the screen or the cropping radius, keeping its aspect ratio.
    private fun getFrameSize(f: TextureRegion): Pair<Float, Float> {
        // With fitScreen set and no positive radius, this still yields a non-null value, which is
        // enough to take the scaling branch.
        val radius = when {
            croppingRadius > 0f -> croppingRadius
            fitScreen -> croppingRadius
            else -> null
        }

        return radius?.let {
            // fitScreen wins over croppingRadius. On a 1080x1920 screen, a 200x100 region becomes
            // 1920x960 with fitScreen, or 960x480 with radius 0.5 alone.
            val max = if (fitScreen) max(gdxApp.width, gdxApp.height)
            else max(gdxApp.width, gdxApp.height) * croppingRadius

            val scale = f.regionWidth / max
            max to f.regionHeight / scale
        } ?: (f.regionWidth * 1f to f.regionHeight * 1f)
    }

    @Throws(JSONException::class)
    override fun onCreateFromJSON(json: JSONObject) {
        // Only the first and last values are read. A one-element array sets x and y to the same
        // value.
        json.getArrayFloatOrNull(KEY_POSITION)?.takeIf { it.isNotEmpty() }?.let {
            getPositionInput().apply {
                x = it.first()
                y = it.last()
            }
        }
        json.getStringOrNull(KEY_GRAPHIC)?.let {
            // A Gson parse error assigns null, which still runs the setter and disposes any
            // graphic already held.
            val graphic = try {
                Gson().fromJson<Graphic>(
                    it,
                    object : TypeToken<Graphic?>() {}.type
                )
            } catch (e: JsonParseException) {
                null
            }
            this.graphic = graphic
        }
        json.getStringOrNull(KEY_COLOR)?.let {
            getColor().set(Color.valueOf(it))
        }
        json.getFloatOrNull(KEY_ALPHA)?.let {
            alphaInput = it
        }
        json.getFloatOrNull(KEY_ROTATION)?.let {
            setRotationInput(it)
        }
        // Both the first and the last names must be found in blendingFuncMap, otherwise
        // blendingFunc is left unchanged.
        json.getStringArray(KEY_BLENDING_FUNCTION).takeIf {
            it.isNotEmpty()
        }?.let {
            blendingFuncMap[it.first()]?.let { first ->
                blendingFuncMap[it.last()]?.let { second ->
                    blendingFunc = first to second
                }
            }
        }
        // Effects for which createEffect returns null are skipped. New effects are appended, so a
        // second load adds to the existing list.
        json.getJsonArrayOrNull(KEY_EFFECTS)?.let {
            for (i in 0 until it.length()) {
                effects.add(
                    Effect.createEffect(it.getJSONObject(i), this) ?: continue
                )
            }
        }
        json.getFloatOrNull(KEY_CROPPING_RADIUS)?.let {
            croppingRadius = it
        }
        json.getBooleanOrNull(KEY_FIT_SCREEN)?.let { fitScreen = it }
        json.getArrayFloatOrNull(KEY_POSITION_PERCENT)?.let {
            // The first value is scaled by the screen width and the last by the screen height.
            positionPercent.set(it.first() * gdxApp.width, it.last() * gdxApp.height)
        }
    }

    fun setRotationInput(newRotationInput: Float) {
        rotationInput = newRotationInput
    }

    /**
     * The setter disposes the old graphic before replacing it. Loading is skipped when the gun
     * path is null, and a null graphic loads nothing.
     */
    open var graphic: Graphic? = null
        set(graphic) {
            field?.dispose()
            field = graphic
            // The graphic is loaded on the rendering thread.
            Gdx.app.postRunnable {
                graphic?.loadGraphic(
                    gdxApp,
                    gdxApp.assetsManager.getAssetManager(graphic.isExternal),
                    gdxApp.gunConfiguration?.gun?.path ?: return@postRunnable
                )
            }
        }

    /**
     * Releases the graphic and every effect, but the effects list itself is not cleared.
     */
    override fun dispose() {
        graphic?.dispose()
        getEffects().forEach {
            it.dispose()
        }
    }

    /**
     * This and the following event handlers pass the event to the graphic first, then to each
     * effect.
     */
    override fun reloaded() {
        graphic?.reloaded()
        getEffects().forEach {
            it.reloaded()
        }
    }

    override fun empty() {
        graphic?.empty()
        getEffects().forEach {
            it.empty()
        }
    }

    override fun startReload() {
        graphic?.startReload()
        getEffects().forEach {
            it.startReload()
        }
    }

    override fun trigger() {
        graphic?.trigger()
        getEffects().forEach {
            it.trigger()
        }
    }

    /**
     * The part reports itself ready at all times, whether or not its graphic has loaded.
     */
    override fun ready() = true

    /**
     * Effects update before the frame is read, so any change they make to the effect fields is
     * used in this frame's draw.
     */
    override fun update() {
        graphic?.onPreDraw(gdxApp)
        getEffects().forEach {
            it.update()
        }
        graphic?.update()
        graphic?.getFrame(Gdx.graphics.deltaTime)?.let { frame ->
            val frameSize = getFrameSize(frame)
            val batch = gdxApp.drawingBatch.batch
            // Each part runs its own begin/end pair and sets the blend function again, because
            // parts can use different blend factors.
            batch.begin()
            batch.setBlendFunction(blendingFunc.first, blendingFunc.second)
            // Works on a copy so the stored colour keeps its values. Its alpha is replaced by
            // getAlpha, so the alpha in the JSON colour has no effect on drawing.
            val batchColor = Color(getColor())
            batchColor.a = getAlpha()
            batch.setColor(batchColor)
            // The frame is drawn centred on getPosition. Its origin is the frame centre, so
            // getRotation turns it about that centre at scale 1.
            batch.draw(
                frame,
                getPosition().x - frameSize.first / 2f,
                getPosition().y - frameSize.second / 2f,
                frameSize.first / 2f, frameSize.second / 2f,
                frameSize.first, frameSize.second,
                1f, 1f,
                getRotation(),
            )
            batch.end()
        }
    }
}
