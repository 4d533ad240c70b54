/*
 * Renders the call-to-action button of the NaverToday template as a label with an arrow. Callers
 * can set the label from a LabelResource model, recolor it with the Theme enum, toggle a
 * highlighted background, and apply padding and text size from a layout spec. Both highlighted and
 * style write the background, so whichever setter runs last decides the color. highlighted reads
 * model and style only when it is assigned, so later changes to them do not refresh the highlight.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ad.mediation.ViewExtensions
import com.naver.gfpsdk.internal.mediation.nativevideo.LabelResource
import com.naver.gfpsdk.mediation.nda.R
import support.parseColor

class NaverTodayCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Inflates into this view; the lazy ctaText and ctaArrow lookups find their children only
     * after this has run.
     */
    init {
        inflate(context, R.layout.gfp__ad__naver_today_cta_button, this)
    }

    var model: LabelResource? = null
        set(value) {
            field = value
            // A null model clears the label text.
            ctaText.text = value?.labelText
        }

    var highlighted = false
        set(value) {
            field = value
            background = ColorDrawable(
                if (value) {
                    // Prefers the model's highlighted color and uses the shared default only when
                    // the model gives none.
                    model?.createResource()?.highlightedBgColor ?: defaultHighlightColor
                } else {
                    // Turning the highlight off restores the current theme's background color.
                    getContext().getColor(style.bgColorRes)
                }
            )
        }

    /**
     * The initial LIGHT value does not pass through this setter, so no theme colors are applied
     * until style is assigned.
     */
    var style: Theme = Theme.LIGHT
        set(value) {
            field = value
            value.applyTo(this)
        }

    private val ctaText: TextView by lazy { findViewById(R.id.gfp__ad__naver_today_cta_text) }
    private val ctaArrow: ImageView by lazy { findViewById(R.id.gfp__ad__naver_today_cta_arrow) }

    fun getCtaLabel(): CharSequence = ctaText.text

    internal fun applyLayoutCase(case: NaverTodayLayoutSpec) {
        // Vertical padding is always zero. The text size is given in raw pixels, so the spec's
        // value is not scaled again.
        setPadding(case.ctaPaddingStartPx(), 0, case.ctaPaddingEndPx(), 0)
        ctaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.smallTextSizePx())
    }

    companion object {
        // 모델의 배경색 값이 없을 때만 사용
        private val defaultHighlightColor = "".parseColor()
    }

    enum class Theme(
        @ColorRes val bgColorRes: Int,
        @ColorRes val textColorRes: Int,
        @DrawableRes val arrowRes: Int,
    ) {
        LIGHT(
            bgColorRes = R.color.gfp__ad__naver_today_cta_bg_color_light,
            textColorRes = R.color.gfp__ad__bon_ui_text_color_light,
            arrowRes = R.drawable.gfp__ad__naver_today_arrow_light
        ),
        DARK(
            bgColorRes = R.color.gfp__ad__naver_today_cta_bg_color_dark,
            textColorRes = R.color.gfp__ad__bon_ui_text_color_dark,
            arrowRes = R.drawable.gfp__ad__naver_today_arrow_dark
        );

        fun applyTo(target: NaverTodayCtaButton) {
            // This also overwrites any highlighted background that was set earlier.
            target.background = ColorDrawable(target.context.getColor(bgColorRes))
            target.ctaText.setTextColor(target.context.getColor(textColorRes))
            target.ctaArrow.setImageResource(arrowRes)
        }
    }
}
