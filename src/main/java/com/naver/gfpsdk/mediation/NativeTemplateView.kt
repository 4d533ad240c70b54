package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ad.mediation.ViewExtensions
import kotlin.math.abs

/**
 * [NativeTemplateView] resizes itself according to the template and option specified.
 * There are 3 ways of resizing (see [ResizeMode]): [FIXED_WIDTH], [FIXED_HEIGHT], [FIT].
 *
 * 1. [FIXED_WIDTH]: The width to height ratio
 * is specified. The height is resized to fit the given width.
 * 2. [FIXED_HEIGHT]: The width to height ratio
 * is specified. The width is resized to fit the given height.
 * 3. [FIT]: The width to height ratio is specified. The width or height is resized to fit
 * the [aspectRatio]. But if the [aspectRatio]
 * is not specified, the view is not resized. The resize mode [FIT] could make width or height smaller
 * than defined.
 */
abstract class NativeTemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {
    enum class ResizeMode { FIT, FIXED_WIDTH, FIXED_HEIGHT }

    abstract val baseWidthInDp: Float
    abstract val baseHeightInDp: Float
    abstract val aspectRatio: Float
    open val baseWidthInPixels get() = baseWidthInDp.dpToPxInt
    open val baseHeightInPixels get() = baseHeightInDp.dpToPxInt
    abstract fun measureAllChildrenWithRatio(width: Int, height: Int)

    val measuredHeightInDp get() = measuredHeight.toFloat().pxToDp
    val measuredWidthInDp get() = measuredWidth.toFloat().pxToDp
    var resizeMode: ResizeMode = ResizeMode.FIXED_WIDTH

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A non-positive ratio means no ratio is set, so the size from super is kept.
        if (aspectRatio <= 0) return

        var measuredWidth = measuredWidth
        var measuredHeight = measuredHeight

        // Example with aspectRatio 2.0 and 400x300: ratio 1.333 and relativeError 0.5. FIXED_WIDTH
        // and FIT give 400x200, and FIXED_HEIGHT gives 600x300.
        val ratio = measuredWidth.toFloat() / measuredHeight
        val relativeError = aspectRatio / ratio - 1
        // Mismatches up to 1% are ignored. For example, 400x201 at 2.0 gives an error of about
        // 0.005, so the size is left as it is.
        if (abs(relativeError) > ASPECT_RATIO_TOLERANCE) {
            when (resizeMode) {
                // FIT only shrinks a side: a positive error means the view is too tall for the
                // ratio, and a negative one means it is too wide.
                ResizeMode.FIT ->
                    if (relativeError > 0) measuredHeight = (measuredWidth.toFloat() / aspectRatio).toInt()
                    else measuredWidth = (measuredHeight * aspectRatio).toInt()
                ResizeMode.FIXED_WIDTH ->
                    measuredHeight = (measuredWidth.toFloat() / aspectRatio).toInt()
                ResizeMode.FIXED_HEIGHT ->
                    measuredWidth = (measuredHeight * aspectRatio).toInt()
            }

            // Measures again with exact specs so that the final size follows the ratio.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }

        // Reads the properties through this, because the locals above shadow them and may not
        // match the final measurement.
        val w = this.measuredWidth
        val h = this.measuredHeight
        measureAllChildrenWithRatio(w, h)
    }

    companion object {
        const val ASPECT_RATIO_TOLERANCE = 0.01f
    }
}
