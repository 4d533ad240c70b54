/*
 * Draws a blurred, rounded-rectangle shadow behind the layout's own content by painting it on the
 * canvas before the normal drawing pass. The shadow is the view's bounds shifted by the offsets.
 * Its blur and offsets are multiplied by scale, and its color and opacity come from the shadow
 * fields.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.ads.ui.NasFrameLayout
import ad.mediation.ViewExtensions
import kotlin.math.roundToInt

/**
 * 그림자 효과를 직접 그려주는 FrameLayout
 */
public class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NasFrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Multiplies offsetX, offsetY and blurRadius when drawing, but not cornerRadius.
     */
    public var scale: Float = 1f

    /**
     * Fraction of full opacity, turned into a 0–255 paint alpha in drawShadow.
     */
    public var shadowAlpha: Float = 0.3f
    public var shadowColor: Int = 0xFF000000.toInt()

    // Setters take dp values and store them converted to pixels.
    public var blurRadius: Float = dpToPixel(8f)
        set(value) {
            // The initial values also pass through dpToPixel, so the getter returns pixels, and
            // assigning a value read back from it converts it a second time.
            field = dpToPixel(value)
        }

    public var offsetX: Float = dpToPixel(0f)
        set(value) {
            field = dpToPixel(value)
        }
    public var offsetY: Float = dpToPixel(4f)
        set(value) {
            field = dpToPixel(value)
        }

    /**
     * Null makes the drawn radius fall back to half the height, which gives pill-shaped ends.
     */
    public var cornerRadius: Float? = null
        set(value) {
            field = value?.let { dpToPixel(it) }
        }

    /**
     * The shadow is painted first so the background and children drawn by super.draw cover it.
     */
    override fun draw(canvas: Canvas) {
        drawShadow(canvas)
        super.draw(canvas)
    }

    private fun drawShadow(canvas: Canvas?) {
        val left = offsetX * scale
        val top = offsetY * scale
        // The rect is the same size as the view but shifted. With offsetY at its default of 4 dp
        // converted to pixels and scale 1, it starts that many pixels below the top edge and ends
        // the same distance below the bottom edge.
        val rect = RectF(
            /* left = */ left,
            /* top = */ top,
            /* right = */ width.toFloat() + left,
            /* bottom = */ height.toFloat() + top
        )
        val radius = cornerRadius ?: (height / 2f)

        with(shadowPaint) {
            color = shadowColor
            // BlurMaskFilter rejects a radius that is not positive, so blurRadius times scale must
            // stay above zero.
            maskFilter = BlurMaskFilter(blurRadius * scale, BlurMaskFilter.Blur.NORMAL)
            // This is set after color because assigning color also replaces the paint's alpha; for
            // example, 255 × 0.3 = 76.5 rounds to 77.
            alpha = 255.times(shadowAlpha).roundToInt()
            style = Paint.Style.FILL
        }
        canvas?.drawRoundRect(
            /* rect = */ rect,
            /* rx = */ radius,
            /* ry = */ radius,
            /* paint = */ shadowPaint
        )
    }
}
