/*
 * Adds pinch zoom and drag panning to an image view by drawing through a matrix. applyZoom
 * combines a fit-center matrix for the current drawable and view size with zoomMatrix, which the
 * scale listener and onTouchEvent change in view coordinates. currentZoom stays between 1 and
 * MAX_ZOOM. Once the view has drawn in matrix mode, a new image or a new size resets the zoom
 * through refit.
 */
package com.tellania.app.ui.common.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of the full-image and capture-preview screens (activity_full_image_view,
 * fragment_capture_preview); its users set its image like any ImageView. A pinch zooms the image
 * between its fitted size and MAX_ZOOM times that, around the pinch's focus; a one-finger drag
 * moves a zoomed image.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The zoom over the fitted image: 1 is fitted, MAX_ZOOM the largest. */
    var currentZoom = 1f
        private set

    private val zoomMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Becomes true on the first applyZoom that completes. Before that, the layout's own scale type
     * draws the image, and a new image or size resets nothing.
     */
    private var fitted = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The step is clamped and the matrix gets only the part that remains. At zoom 2, a
            // pinch step of 2 asks for 4, is clamped to 3, and the matrix scales by 1.5 around the
            // pinch focus.
            val zoom = (currentZoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            val factor = zoom / currentZoom
            currentZoom = zoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1 the matrix is cleared, which also drops any pan, so the image sits fitted
            // again.
            if (currentZoom == 1f) zoomMatrix.reset()
            applyZoom()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Pans only with one finger, outside a pinch and while zoomed in; at zoom 1 the
                // image stays fitted.
                if (!scaleDetector.isInProgress && event.pointerCount == 1 && currentZoom > 1f) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyZoom()
                }
                // Updated on every move, panned or not, so a pan that starts later moves by the
                // last step and not by the distance from ACTION_DOWN.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, another pointer's position is taken, so the next move does
                // not jump by the distance between the fingers.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (fitted) refit()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        if (fitted) refit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (fitted) refit()
    }

    private fun refit() {
        currentZoom = 1f
        zoomMatrix.reset()
        applyZoom()
    }

    /** The zoom is drawn over the fitted image: the fit-center matrix first, then the zoom. */
    private fun applyZoom() {
        val image = drawable ?: return
        // Without a drawable, a laid-out size or an intrinsic image size the fit cannot be
        // computed, so the current matrix is kept.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val fit = Matrix()
        fit.setRectToRect(
            android.graphics.RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        // The zoom is applied after the fit, in view pixels, which is why the pinch focus and drag
        // deltas can be used as given.
        fit.postConcat(zoomMatrix)
        scaleType = ScaleType.MATRIX
        fitted = true
        imageMatrix = fit
    }

    companion object {
        const val MAX_ZOOM = 3f
    }
}
