/*
 * FrameLayout that sends its measuring and drawing through a ViewShapeDelegate. The delegate gets
 * lambdas that call back into the FrameLayout superclass versions. At construction, styled
 * attributes supply the resize mode, aspect ratio, per-corner radii, stroke color and stroke
 * width. The public setters change the same values later. onSizeChanged passes each new size to
 * the delegate's borderHelper.
 */
package com.naver.ads.ui

import com.tellania.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import widget.AspectRatioListener
import widget.ResizeMode

internal open class NasFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access. The lambdas call this class's super methods, so the delegate can
     * reach the default FrameLayout measuring and drawing that the overrides below do not call
     * themselves. The draw lambdas receive the canvas as their receiver.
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
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioMetaInfo)
        val resizeMode = typedArray.getInt(
            R.styleable.AspectRatioMetaInfo_metaInfo_resize, 0
        )
        // An attribute value that matches no ResizeMode entry falls back to FIT. A missing
        // attribute reads as 0 and resolves to whichever entry has value 0, or to FIT if no entry
        // does.
        nasViewDecorator.setResizeMode(
            ResizeMode.values().firstOrNull {
                it.value == resizeMode
            } ?: ResizeMode.FIT
        )
        nasViewDecorator.setAspectRatio(
            typedArray.getFloat(R.styleable.AspectRatioMetaInfo_metaInfo_ratio, -1f)
        )

        // cornerRadius is the shared default: each per-corner attribute that is absent takes this
        // value. For example, cornerRadius=8dp alone rounds all four corners by 8dp, and adding
        // cornerRadiusTopLeft=0dp squares just that corner.
        val cornerRadius = typedArray.getDimension(R.styleable.AspectRatioMetaInfo_metaInfo_cornerRadius, 0f)
        val topLeftCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioMetaInfo_metaInfo_cornerRadiusTopLeft,
            cornerRadius
        )
        val topRightCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioMetaInfo_metaInfo_cornerRadiusTopRight,
            cornerRadius
        )
        val bottomRightCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioMetaInfo_metaInfo_cornerRadiusBottomRight,
            cornerRadius
        )
        val bottomLeftCornerRadius = typedArray.getDimension(
            R.styleable.AspectRatioMetaInfo_metaInfo_cornerRadiusBottomLeft,
            cornerRadius
        )
        nasViewDecorator.borderHelper.setRadii(
            topLeft = topLeftCornerRadius,
            topRight = topRightCornerRadius,
            bottomRight = bottomRightCornerRadius,
            bottomLeft = bottomLeftCornerRadius
        )
        nasViewDecorator.setStrokeColor(
            typedArray.getColor(R.styleable.AspectRatioMetaInfo_metaInfo_strokeColor, Color.TRANSPARENT)
        )
        nasViewDecorator.setStrokeWidth(
            typedArray.getDimension(R.styleable.AspectRatioMetaInfo_metaInfo_strokeWidth, 0f)
        )
        // The TypedArray must not be read after recycle, so this comes after every read above.
        typedArray.recycle()
    }

    /**
     * super.draw is not called here; the delegate holds superDrawDispatcher for that.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This override neither calls super.onMeasure nor sets a measured size itself; both are
        // left to the delegate.
        nasViewDecorator.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs after the super call and hands borderHelper the new width and height each time the
        // size changes.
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
     * Applies one radius to all four corners. The open overload below takes them separately in the
     * order top-left, top-right, bottom-right, bottom-left.
     */
    fun setCornerRadius(radius: Float) {
        nasViewDecorator.borderHelper.setRadii(radius, radius, radius, radius)
    }

    open fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        nasViewDecorator.borderHelper.setRadii(topLeft, topRight, bottomRight, bottomLeft)
    }

    fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setStrokeColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setStrokeWidth(borderWidth)
    }
}
