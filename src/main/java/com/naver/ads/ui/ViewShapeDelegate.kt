/*
 * Joins one view to an AspectRatioDelegate and a BorderDrawer, so the view's measure and drawing
 * can be routed here. Measuring runs the view's own measure and, for a positive ratio that is off
 * by more than 1%, measures again with exact sizes chosen by the resize mode. Drawing runs a
 * stored callback inside the clip path when one exists, then strokes the border. Setters compare,
 * update a helper, then relayout or invalidate.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View
import kotlin.math.abs
import widget.ResizeMode

internal class ViewShapeDelegate(
    view: View,
    superOnMeasureDispatcher: BaseViewDelegate.MeasureCallback,
    superDrawDispatcher: BaseViewDelegate.DrawCallback,
    superDispatchDrawDispatcher: BaseViewDelegate.DispatchDrawCallback
) : BaseViewDelegate(view) {

    val ratioHelper = AspectRatioDelegate(view, superOnMeasureDispatcher)
    val borderHelper = BorderDrawer(view, superDrawDispatcher, superDispatchDrawDispatcher)

    /**
     * Save, clip, run, then restore to the saved count keep the clip out of later drawing; without
     * a clip the callback runs unclipped.
     */
    fun draw(canvas: Canvas) {
        borderHelper.clipPath?.apply {
            val saveCount = canvas.save()
            canvas.clipPath(clipPath)
            with(dispatchDrawCallback) { canvas.apply() }
            canvas.restoreToCount(saveCount)
        } ?: run {
            with(borderHelper.dispatchDrawCallback) { canvas.apply() }
        }
        // The stroke is drawn after the restore, so the rounded clip does not cut it; an empty
        // path is skipped.
        borderHelper.strokeDrawable?.apply {
            if (!path.isEmpty) {
                canvas.drawPath(path, paint)
            }
        }
    }

    fun dispatchDraw(canvas: Canvas) {
        borderHelper.clipPath?.apply {
            val saveCount = canvas.save()
            canvas.clipPath(clipPath)
            with(drawCallback) { canvas.apply() }
            canvas.restoreToCount(saveCount)
        } ?: run {
            with(borderHelper.drawCallback) { canvas.apply() }
        }
    }

    /**
     * Measures the view and, when the measured size drifts from the aspect ratio,
     * measures it again with exact specs adjusted according to the resize mode.
     */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val layoutRunnable = ratioHelper.pendingRunnable
        val measureCallback = ratioHelper.onMeasureDispatcher
        // Measuring first with the original specs fills measuredWidth and measuredHeight with the
        // size the view wants.
        measureCallback.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!(ratioHelper.aspectRatio <= 0.0f)) {
            var measuredWidth = ratioHelper.view.measuredWidth
            var measuredHeight = ratioHelper.view.measuredHeight
            val width = measuredWidth.toFloat()
            val height = measuredHeight.toFloat()
            // With aspectRatio 2.0 and 300 by 200, the result is 2 / 1.5 - 1 = 0.33; within 0.01
            // the first result is kept.
            val ratioDiff = ratioHelper.aspectRatio / (width / height) - 1
            if (!(abs(ratioDiff) <= 0.01f)) {
                // For 300 by 200 at ratio 2.0, ordinals 0 and 1 set the height to 150, and
                // ordinals 2 and 3 set the width to 400; ordinals 0 and 3 pick opposite sides for
                // the same sign.
                when (ratioHelper.resizeMode.ordinal) {
                    0 -> {
                        if (!(ratioDiff > 0.0f)) {
                            measuredWidth = (height * ratioHelper.aspectRatio).toInt()
                        } else {
                            measuredHeight = (width / ratioHelper.aspectRatio).toInt()
                        }
                    }
                    1 -> {
                        measuredHeight = (width / ratioHelper.aspectRatio).toInt()
                    }
                    2 -> {
                        measuredWidth = (height * ratioHelper.aspectRatio).toInt()
                    }
                    3 -> {
                        if (ratioDiff > 0.0f) {
                            measuredWidth = (height * ratioHelper.aspectRatio).toInt()
                        } else {
                            measuredHeight = (width / ratioHelper.aspectRatio).toInt()
                        }
                    }
                }
                // The runnable is posted only when isPending is false, and the flag is set first,
                // so repeated measures queue it once.
                if (!layoutRunnable.isPending) {
                    layoutRunnable.isPending = true
                    ratioHelper.view.post(layoutRunnable)
                }
                // EXACTLY specs make the view take the corrected size whatever the parent first
                // allowed.
                measureCallback.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
                )
                return
            }
            if (!layoutRunnable.isPending) {
                layoutRunnable.isPending = true
                ratioHelper.view.post(layoutRunnable)
            }
        }
    }

    /**
     * Sets the desired aspectRatio for this view. The view will try to resize
     * itself to fit the aspect ratio.
     */
    fun setAspectRatio(aspectRatio: Float) {
        // Equal values return early so that no layout is requested; zero or below turns off
        // correction in measure.
        if (ratioHelper.aspectRatio == aspectRatio) {
            return
        }
        ratioHelper.aspectRatio = aspectRatio
        ratioHelper.view.requestLayout()
    }

    fun setStrokeColor(color: Int) {
        val borderView = borderHelper.view
        if (borderHelper.strokeColor != color) {
            borderHelper.strokeColor = color
            // Paths are rebuilt only when a stroke exists; the clip holder is never created here.
            if (borderHelper.prepareStroke()) {
                borderHelper.updatePaths(borderView.measuredWidth, borderView.measuredHeight)
            }
            borderView.invalidate()
        }
    }

    fun setStrokeWidth(width: Float) {
        val borderView = borderHelper.view
        if (borderHelper.strokeWidth == width) {
            return
        }
        borderHelper.strokeWidth = width
        // Zero or below drops the stroke drawable and leaves the clip path as it was.
        if (borderHelper.prepareStroke()) {
            borderHelper.updatePaths(borderView.measuredWidth, borderView.measuredHeight)
        }
        borderView.invalidate()
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        if (ratioHelper.resizeMode != resizeMode) {
            ratioHelper.resizeMode = resizeMode
            ratioHelper.view.requestLayout()
        }
    }
}
