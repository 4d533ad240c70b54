/*
 * ImageView that sends measuring and drawing through a ViewShapeDelegate, which gets lambdas that
 * call back into the ImageView superclass versions. Styled attributes set the resize mode, aspect
 * ratio, corner radii and stroke at construction, and public setters change them later. The draw,
 * dispatchDraw, onMeasure and onSizeChanged overrides are final, so subclasses cannot bypass the
 * delegate. Unlike the other views, this one takes no defStyleAttr.
 */
package com.naver.ads.ui

import com.tellania.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import widget.AspectRatioListener
import widget.ResizeMode

internal open class NasImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    /**
     * Created on first access. The lambdas call ImageView's own implementations for the delegate's
     * use, since the overrides below do not call super themselves; the draw lambdas take the
     * canvas as their receiver.
     */
    private val nasViewDecorator: ViewShapeDelegate by lazy {
        ViewShapeDelegate(
            view = this,
            superOnMeasureDispatcher = { width, height ->
                super.onMeasure(width, height)
            },
            superDrawDispatcher = {
                super.draw(this)
            },
            superDispatchDrawDispatcher = {
                super.dispatchDraw(this)
            }
        )
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageMetaInfo)
        val resizeMode = typedArray.getInt(
            R.styleable.AspectRatioImageMetaInfo_metaInfo_resize, 0
        )
        // Unknown or missing resize values fall back to FIT unless a ResizeMode entry has a
        // matching value.
        nasViewDecorator.setResizeMode(
            ResizeMode.values().firstOrNull {
                it.value == resizeMode
            } ?: ResizeMode.FIT
        )
        nasViewDecorator.setAspectRatio(
            typedArray.getFloat(R.styleable.AspectRatioImageMetaInfo_metaInfo_ratio, -1f)
        )

        // Each per-corner radius defaults to this shared value when its own attribute is absent.
        // For example, cornerRadius=6dp with cornerRadiusBottomLeft=0dp gives 6, 6, 6, 0.
        val cornerRadius = typedArray.getDimension(R.styleable.AspectRatioImageMetaInfo_metaInfo_cornerRadius, 0f)
        val topLeftCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioImageMetaInfo_metaInfo_cornerRadiusTopLeft,
            cornerRadius
        )
        val topRightCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioImageMetaInfo_metaInfo_cornerRadiusTopRight,
            cornerRadius
        )
        val bottomRightCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioImageMetaInfo_metaInfo_cornerRadiusBottomRight,
            cornerRadius
        )
        val bottomLeftCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioImageMetaInfo_metaInfo_cornerRadiusBottomLeft,
            cornerRadius
        )
        nasViewDecorator.borderHelper.setRadii(
            topLeft = topLeftCornerRadius,
            topRight = topRightCornerRadius,
            bottomRight = bottomRightCornerRadius,
            bottomLeft = bottomLeftCornerRadius
        )
        nasViewDecorator.setStrokeColor(
            typedArray.getColor(R.styleable.AspectRatioImageMetaInfo_metaInfo_strokeColor, Color.TRANSPARENT)
        )
        nasViewDecorator.setStrokeWidth(
            typedArray.getDimension(R.styleable.AspectRatioImageMetaInfo_metaInfo_strokeWidth, 0f)
        )
        // All reads are finished before the array is recycled.
        typedArray.recycle()
    }

    /**
     * super.draw is not called here; superDrawDispatcher gives the delegate that path.
     */
    @SuppressLint("MissingSuperCall")
    final override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    final override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    /**
     * Measuring is left entirely to the delegate; this override does not call super.onMeasure or
     * set a size itself.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.measure(widthMeasureSpec, heightMeasureSpec)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Gives borderHelper the new width and height after the superclass has handled the change.
        nasViewDecorator.borderHelper.updatePaths(w, h)
    }

    fun setAspectRatio(ratio: Float) {
        nasViewDecorator.setAspectRatio(ratio)
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    fun setAspectRatioListener(listener: AspectRatioListener?) {
        // The listener is not used
        nasViewDecorator.ratioHelper
    }

    /**
     * Sets all four corners to the same radius.
     */
    fun setCornerRadius(radius: Float) {
        nasViewDecorator.borderHelper.setRadii(radius, radius, radius, radius)
    }

    fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setStrokeColor(borderColor)
    }

    /**
     * Rounds only the top-right corner and sets the other three to 0, replacing any radii from XML
     * or setCornerRadius. For example, setCornerRadius(8f) followed by
     * setTopRightCornerRadius(12f) leaves 0, 12, 0, 0.
     */
    fun setTopRightCornerRadius(topRight: Float) {
        nasViewDecorator.borderHelper.setRadii(0f, topRight, 0f, 0f)
    }

    fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setStrokeWidth(borderWidth)
    }
}
