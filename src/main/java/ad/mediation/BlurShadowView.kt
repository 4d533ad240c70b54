/*
 * Paints a rounded background, an optional blurred outer shadow and an optional bottom gradient
 * overlay, all in draw(). bind(style) reads colors, offsets, blur and corner radii and alphas from
 * the style and converts dp values through dpToPx. updateGradient picks the gradient drawable by
 * theme mode and sets its height. One Paint is shared by the shadow and background passes, so each
 * pass sets its own mask filter and alpha. setAlpha changes only backgroundAlpha, and draw()
 * scales the shadow alpha by backgroundAlpha relative to maxAlpha.
 */
package ad.mediation

import ad.ThemeMode
import ad.UiModeUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.toolkit.ColorParser
import com.tellania.app.R
import com.naver.gfpsdk.internal.o2_2
import kotlin.math.max
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class BlurShadowView constructor(context: Context) : View(context, null, 0), AdRenderer {

    /**
     * Offsets move only the shadow rect's left and top edges; its right and bottom stay at the
     * view's edges.
     */
    private var offsetX: Float = 0F
    private var offsetY: Float = 0F

    /**
     * When null, the background pass is skipped.
     */
    private var backgroundColor: Int? = null
    private var backgroundAlpha: Int = 0

    /**
     * When null, the shadow pass is skipped.
     */
    private var shadowColor: Int? = null
    private var shadowAlpha: Int = 0
    /**
     * This is set from the same style value as backgroundAlpha, so the shadow ratio is 1 until
     * setAlpha changes backgroundAlpha.
     */
    private var maxAlpha: Float = 0F
    private var gradientHeight: Int = 0
    private var gradientDrawable: Drawable? = null

    private var blurRadius: Float = 0F

    private var cornerRadius: Float = 0F

    /**
     * Bits 4, 8, 1 and 2 add the top, bottom, left and right margins as candidate blur radii.
     */
    private var marginFlags: Int = 0

    /**
     * The last theme mode applied; the drawable is reloaded only when this changes.
     */
    private var adType: ThemeMode? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var gradientAlpha = 1.0f

    private val clipPath = Path()

    private val clipRect = RectF()

    /**
     * The height is always stored, but a null or unchanged type keeps the current drawable; if the
     * dark theme is not allowed, the drawable becomes null and no gradient is drawn.
     */
    fun updateGradient(gradientHeight: Int, type: ThemeMode?) {
        this@BlurShadowView.gradientHeight = gradientHeight
        if (type != null && this@BlurShadowView.adType != type) {
            this@BlurShadowView.adType = type
            this.gradientDrawable = if (UiModeUtils.isDarkThemeAllowed(context, type)) {
                context.getDrawable(R.drawable.gfp__ad__native_simple_background_bottom_gradient)
            } else {
                null
            }
        }
    }

    @SuppressLint("ResourceType")
    fun bind(style: o2_2?) {
        // Colors are cleared first, so a parse that throws inside runCatching leaves that color
        // null and its pass skipped; a failure on the shadow color keeps an already parsed
        // background.
        this.backgroundColor = null
        this.shadowColor = null
        kotlin.runCatching {

            // A blank color string falls back to the style's color value in p0 (q0 for the
            // shadow).
            val backgroundColor = if (style?.Z.isNullOrBlank()) {
                style?.p0
            } else {
                ColorParser.parseColor(style?.Z)
            }
            this.backgroundColor = backgroundColor

            val shadowColor = if (style?.h0.isNullOrBlank()) {
                style?.q0
            } else {
                ColorParser.parseColor(style?.h0)
            }
            this.shadowColor = shadowColor

        }
        this.offsetX = dpToPx(this, style?.j0?.toFloat() ?: 0F)
        this.offsetY = dpToPx(this, style?.k0?.toFloat() ?: 0F)

        this.blurRadius = dpToPx(this, style?.l0?.toFloat() ?: 0F)

        this.cornerRadius = dpToPx(this, style?.c0?.toFloat() ?: 0F)

        this.maxAlpha = (style?.b0_3?.toFloat() ?: 0F) * 255F

        val backgroundAlpha = ((style?.b0_3?.toFloat() ?: 0F) * 255F).roundToInt()
        this.backgroundAlpha = backgroundAlpha

        // Missing values give 0; for example, i0 = 0.5 gives 127.5, which rounds to 128.
        val shadowAlpha = ((style?.i0?.toFloat() ?: 0F) * 255F).roundToInt()
        this.shadowAlpha = shadowAlpha

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        this.shadowColor?.let { shadowColor ->

            val currentAlpha = this.backgroundAlpha
            val maxAlpha = this.maxAlpha
            // Int divided by Float gives a Float. With maxAlpha 204 and backgroundAlpha reduced to
            // 102, the ratio is 0.5, so a shadowAlpha of 128 becomes 64.
            val ratio = currentAlpha / maxAlpha

            val result: Float = ratio.coerceAtMost(1F)

            // If both alphas are 0, 0/0 is NaN and coerceAtMost keeps it, so the code falls back
            // to the view's alpha times shadowAlpha.
            val shadowAlpha: Float? = (this.shadowAlpha * result).takeIf { !it.isNaN() }

            val alpha = shadowAlpha?.roundToInt() ?: (this.alpha * this.shadowAlpha).roundToInt()

            // An offsetY of 4 on a 100 px view spans 4 to 100, so the rect shrinks rather than
            // shifts.
            val rect = RectF(
                this.offsetX,
                this.offsetY,
                this.width.toFloat(),
                this.height.toFloat()
            )

            val paint = this.paint

            paint.color = shadowColor

            val radius = this.blurRadius

            val radiusList: ArrayList<Float> = ArrayList<Float>().apply {
                add(radius)
                if ((this@BlurShadowView.marginFlags and 4) == 4) {
                    add((this@BlurShadowView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0F)
                }
                if ((this@BlurShadowView.marginFlags and 8) == 8) {
                    add((this@BlurShadowView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat() ?: 0F)
                }
                if ((this@BlurShadowView.marginFlags and 1) == 1) {
                    add((this@BlurShadowView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0F)
                }
                if ((this@BlurShadowView.marginFlags and 2) == 2) {
                    add((this@BlurShadowView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin?.toFloat() ?: 0F)
                }
            }
            // The smallest candidate wins: a blur of 20 with the top bit set and topMargin 8 gives
            // 8.
            val shadowRadius: Float = radiusList.minOrNull() ?: radius
            // BlurMaskFilter rejects a non-positive radius, so a radius of 0 is raised to 0.01;
            // OUTER blurs only outside the shape.
            val maskRadius = if (shadowRadius < 0.01F) 0.01F else shadowRadius
            paint.maskFilter = BlurMaskFilter(maskRadius, BlurMaskFilter.Blur.OUTER)
            paint.alpha = alpha

            paint.style = Paint.Style.FILL

            canvas.drawRoundRect(
                /* rect */ rect,
                /* rx */ this.cornerRadius,
                /* ry */ this.cornerRadius,
                /* paint */ paint
            )
        }

        this.backgroundColor?.let { backgroundColor ->
            this.paint.let { paint ->

                val rect = RectF(
                    0F,
                    0F,
                    this.width.toFloat(),
                    this.height.toFloat()
                )

                paint.color = backgroundColor
                // The shadow pass left a blur mask on the shared paint, so it is cleared here.
                paint.maskFilter = null
                paint.alpha = this.backgroundAlpha
                paint.style = Paint.Style.FILL

                canvas.drawRoundRect(
                    /* rect */ rect,
                    /* rx */ this.cornerRadius,
                    /* ry */ this.cornerRadius,
                    /* paint */ paint
                )
            }
        }

        val clipPath = this.clipPath
        val clipRect = this.clipRect

        // With height 40 and cornerRadius 24, half the height (20) is not above the radius, so no
        // gradient is drawn.
        if (this.gradientHeight > 0 && this.height > 0 && this.height / 2F > this.cornerRadius) {
            this.gradientDrawable?.let {
                // A gradient taller than the view covers the whole view from the top.
                val top = max(0, height - gradientHeight)
                it.setBounds(0, top, width, height)
                it.alpha = (255 * gradientAlpha).roundToInt().takeIf { value -> value <= 255 } ?: 255
                // Clips the gradient to the rounded outline so its corners match the background.
                if (this.cornerRadius > 0) {
                    val saveCount = canvas.save()
                    try {
                        val radius = this.cornerRadius
                        clipPath.reset()
                        clipRect.set(0.toFloat(), 0.toFloat(), canvas.width.toFloat(), canvas.height.toFloat())
                        // The same radius is clamped to half the width, then to half the height
                        val widthClamped = if (radius > (canvas.width / 2F)) (canvas.width / 2F) else radius
                        val clampedRadius = if (widthClamped > (canvas.height / 2F)) (canvas.height / 2F) else widthClamped
                        clipPath.addRoundRect(clipRect, clampedRadius, clampedRadius, Path.Direction.CW)
                        canvas.clipPath(clipPath)
                        it.draw(canvas)
                    } finally {
                        // Restores the clip even if drawing throws.
                        canvas.restoreToCount(saveCount)
                    }
                } else {
                    it.draw(canvas)
                }
            }
        }
    }

    override fun setAlpha(alpha: Float) {
        // Only the background alpha changes: 0.5 stores 128, and the shadow scales from it on the
        // next draw.
        this.backgroundAlpha = (alpha * 255).roundToInt()
    }
}
