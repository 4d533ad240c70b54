/*
 * Keeps four corner radii and a stroke width and color for a view, and turns them into two
 * rounded-rectangle paths: a clip path widened by half the stroke and a border path inset by half
 * the stroke. The setters call prepareStroke and updatePaths, which write into the held
 * ClipPathHolder and StrokeDrawable, and then the view is invalidated.
 */
package com.naver.ads.ui

import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.ceil
import vt.StrokeDrawable

internal class BorderDrawer(
    view: View,
    superDrawDispatcher: BaseViewDelegate.DrawCallback,
    superDispatchDrawDispatcher: BaseViewDelegate.DispatchDrawCallback,
) : BaseViewDelegate(view) {

    val drawCallback = superDrawDispatcher
    val dispatchDrawCallback = superDispatchDrawDispatcher

    /**
     * Non-null only while some radius or the stroke width was above zero at the last radius
     * change.
     */
    var clipPath: ClipPathHolder? = null
        private set

    var strokeDrawable: StrokeDrawable? = null
        private set

    private var radiusTopLeft = 0.0f
    private var radiusTopRight = 0.0f
    private var radiusBottomRight = 0.0f
    private var radiusBottomLeft = 0.0f

    var strokeColor = 0
    var strokeWidth = 0.0f

    private val clipPathBuffer = Path()
    private val borderPath = Path()

    fun getRadii(): List<Float> = listOf(
        radiusTopLeft,
        radiusTopRight,
        radiusBottomRight,
        radiusBottomLeft
    )

    /**
     * Reuses an existing drawable by updating its paint, creates one on first use, and drops it
     * when the width is zero or below; the result says whether a stroke exists.
     */
    fun prepareStroke(): Boolean = if (strokeWidth > 0) {
        if (strokeDrawable != null) {
            strokeDrawable!!.paint.apply {
                strokeWidth = this@BorderDrawer.strokeWidth
                color = strokeColor
            }
        } else {
            strokeDrawable = StrokeDrawable(view, strokeWidth, strokeColor)
        }
        true
    } else {
        strokeDrawable = null
        false
    }

    fun setRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // Unchanged values skip all work, including invalidation.
        if (getRadii() != listOf(topLeft, topRight, bottomRight, bottomLeft)) {
            radiusTopLeft = topLeft
            radiusTopRight = topRight
            radiusBottomRight = bottomRight
            radiusBottomLeft = bottomLeft

            if (getRadii().any { it > 0.0f }
                || strokeWidth > 0.0f) {
                view.setWillNotDraw(false)
                if (clipPath == null) {
                    clipPath = ClipPathHolder(view, drawCallback, dispatchDrawCallback)
                }

                updatePaths(view.measuredWidth, view.measuredHeight)
            } else {
                clipPath = null
            }

            view.invalidate()
        }
    }

    fun updatePaths(width: Int, height: Int) {
        // With strokeWidth 3, strokeOffset is ceil(1.5) = 2, so a radius of 8 becomes 10 in the
        // clip path while square corners stay 0.
        val strokeOffset = ceil(strokeWidth / 2.0f)

        // The getRadii order of top-left, top-right, bottom-right, bottom-left matches the corner
        // order in which addRoundRect reads its radii.
        val rect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())

        // Each corner needs an x and a y radius.
        val radii = getRadii()
            .flatMap { radius -> List(2) { if (radius > 0.0f) (radius + strokeOffset) else 0.0f } }
            .toFloatArray()

        clipPathBuffer.apply {
            reset()
            addRoundRect(rect, radii, Path.Direction.CW)
        }

        clipPath?.clipPath?.set(clipPathBuffer)

        // With strokeWidth 3 on a 100-wide view, the border runs from 1.5 to 98.5, so the centered
        // stroke stays inside the bounds.
        val strokeInset = strokeWidth / 2.0f

        val insetRect = RectF(
            strokeInset,
            strokeInset,
            width - strokeInset,
            height - strokeInset
        )

        val inset = getRadii()
            .flatMap { radius -> List(2) { radius } }
            .toFloatArray()

        borderPath.apply {
            reset()
            addRoundRect(insetRect, inset, Path.Direction.CW)
        }

        // Only set when a stroke drawable exists, so prepareStroke must run before this for a new
        // stroke to get its path.
        strokeDrawable?.path?.set(borderPath)
    }
}
