/*
 * Rotates its single child by angle degrees. Measuring sizes this view to the rotated child's
 * bounding box. Layout centres the child and builds a matrix. Drawing rotates the canvas by -angle
 * about the centre. Touch points go through the matrix, so they land in the child's unrotated
 * coordinates. Setting angle marks the matrix stale and requests a new layout and redraw.
 */
package com.taltenia.gun_sound.component.detail_gun.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.gun.simulator.shot.sounds.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class RotateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs) {
    /**
     * This is a rotation by +angle about the view centre, built in onLayout. It undoes the -angle
     * draw rotation for touch points.
     */
    private val matrix = Matrix()
    private val bounds = Rect()

    private val originalRect = RectF()
    private val rotatedRect = RectF()

    /**
     * These arrays are reused for every event. touchPoint also keeps the original coordinates so
     * they can be restored.
     */
    private val touchPoint = FloatArray(2)
    private val mappedPoint = FloatArray(2)

    private var needsLayout = true

    /**
     * The initial angle comes from the RotateLayout_angle attribute and defaults to 0. The typed
     * array is recycled after the read.
     */
    var angle = context.obtainStyledAttributes(attrs, R.styleable.RotateLayout).run {
        val initialAngle = getInt(R.styleable.RotateLayout_angle, 0)
        recycle()
        initialAngle
    }
        set(value) {
            if (field != value) {
                field = value
                needsLayout = true
                requestLayout()
                invalidate()
            }
        }

    init {
        setWillNotDraw(false) // Đảm bảo dispatchDraw() được gọi
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Android rotates positive angles clockwise, so angle 90 turns the content a quarter turn
        // counter-clockwise.
        canvas.rotate(-angle.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchPoint[0] = event.x
        touchPoint[1] = event.y

        // Example: in a 200x100 view at angle 180, a touch at (10,10) maps to (190,90).
        matrix.mapPoints(mappedPoint, touchPoint)
        event.setLocation(mappedPoint[0], mappedPoint[1])

        val result = super.dispatchTouchEvent(event)

        // The same event object goes back to the caller, so its coordinates are put back after the
        // children have seen the mapped ones.
        event.setLocation(touchPoint[0], touchPoint[1]) // Khôi phục tọa độ
        return result
    }


    /**
     * This is the first child, or null. Any other children are never measured or laid out here.
     */
    val view
        get() =
            if (childCount > 0) getChildAt(0) else null

    /**
     * The rotated canvas is set up only in this view's dispatchDraw, so a change in a child must
     * redraw this view.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        invalidate() // Gọi lại dispatchDraw() khi child thay đổi
        super.onDescendantInvalidated(child, target)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t


        // The matrix is rebuilt only when angle has changed or the layout bounds changed.
        if (needsLayout || changed) {
            originalRect.set(0f, 0f, width.toFloat(), height.toFloat())
            matrix.setRotate(
                angle.toFloat(),
                originalRect.centerX(),
                originalRect.centerY()
            )
            matrix.mapRect(rotatedRect, originalRect)
            rotatedRect.round(bounds)
            needsLayout = false
        }

        // The child keeps its own measured size and is centred. Example: a 100x200 view at 90
        // degrees holds a 200x100 child at (-50,50)-(150,150), and the rotation turns that rect to
        // fill the view.
        view?.run {
            val left = (width - measuredWidth) / 2
            val top = (height - measuredHeight) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        view?.let {
            // This covers 90, 270 and -90. The specs are swapped, so the child's width is limited
            // by this view's height.
            if (abs(angle % 180) == 90) {
                measureChild(it, heightMeasureSpec, widthMeasureSpec)
                val measuredWidth = resolveSize(it.measuredHeight, widthMeasureSpec)
                val measuredHeight = resolveSize(it.measuredWidth, heightMeasureSpec)
                setMeasuredDimension(measuredWidth, measuredHeight)
            } else if (abs(angle % 180) == 0) {
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
                val measuredWidth = resolveSize(it.measuredWidth, widthMeasureSpec)
                val measuredHeight = resolveSize(it.measuredHeight, heightMeasureSpec)
                setMeasuredDimension(measuredWidth, measuredHeight)
            } else {
                measureChild(
                    it,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )
                val w =
                    ceil(it.measuredWidth * abs(cos(angleRadians())) + it.measuredHeight * abs(sin(angleRadians())))
                val h =
                    ceil(it.measuredWidth * abs(sin(angleRadians())) + it.measuredHeight * abs(cos(angleRadians())))
                setMeasuredDimension(
                    resolveSize(w.toInt(), widthMeasureSpec),
                    resolveSize(h.toInt(), heightMeasureSpec),
                )
            }
        } ?: run {
            // With no child, the default ViewGroup measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * This converts degrees to radians, so 90 becomes PI/2.
     */
    private fun angleRadians() = angle * PI * 2 / 360
}
