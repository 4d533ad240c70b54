/*
 * Shows a panel with a title and two buttons, inflated from a layout and sized in code. onMeasure
 * caps the panel width, derives the height from the measured title, splits the inner width between
 * the two buttons and measures the container exactly. A click listener set on the view goes to the
 * positive button; setNegativeClickListener wires the other button. startAnimation fades the whole
 * view in.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import animation.CubicBezierInterpolator
import ad.mediation.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import app.toolkit.ViewMeasureUtils

/**
 * @suppress
 */
internal class RewardVideoPreventLeaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * All size constants are converted from dp once, at construction.
     */
    private val maxWidthPx =
        dpToPxInt(374f)
    private val minHeightPx =
        dpToPxInt(136f)
    private val verticalPaddingPx =
        dpToPxInt(30f)
    private val horizontalPaddingPx =
        dpToPxInt(20f)
    private val titleMarginPx =
        dpToPxInt(20f)
    private val gapPx =
        dpToPxInt(5f)
    private val buttonHeightPx =
        dpToPxInt(34f)

    private val container: LinearLayout
    val positiveButton: TextView
    val negativeButton: TextView
    val titleView: TextView

    init {
        View.inflate(context, R.layout.gfp__ad__reward_video_prevent_leave, this)
        container = findViewById(R.id.gfp__ad__reward_video_prevent_leave_container)
        positiveButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_positive_btn)
        negativeButton = findViewById(R.id.gfp__ad__reward_video_prevent_leave_negative_btn)
        titleView = findViewById(R.id.gfp__ad__reward_video_prevent_leave_title)

        // A weight-500 typeface needs API 28; older versions keep the typeface from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            titleView.typeface = Typeface.create(null, 500, false)
        }
    }

    /**
     * Overridden so a listener set on this view lands on the positive button, not on the view
     * itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        positiveButton.setOnClickListener(l)
    }

    fun setNegativeClickListener(l: OnClickListener?) {
        negativeButton.setOnClickListener(l)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that titleView has a measured height for the calculation
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // c is the panel width: the available width minus both horizontal paddings, capped at
        // maxWidthPx.
        var c = resolveSize(suggestedMinimumWidth, widthMeasureSpec) - horizontalPaddingPx * 2
        var h = resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        if (c > maxWidthPx) c = maxWidthPx

        // Until the title has been measured, the height from the spec is kept. At density 1, a
        // 40px title gives 30+40+20+34+30 = 154, which is above the minimum; a 10px title gives
        // 124, which is raised to 136.
        if (titleView.measuredHeight > 0) {
            h = verticalPaddingPx + titleView.measuredHeight +
                    titleMarginPx + buttonHeightPx +
                    verticalPaddingPx

            if (h < minHeightPx)
                h = minHeightPx
        }
        // The padding is taken off again for the button row inside the panel. At density 1 with a
        // 400px spec: c = 360, w = 320, and each button is 320/2 - 5 = 155px wide.
        val w = (c - horizontalPaddingPx * 2f).toInt()


        positiveButton.layoutParams.apply {
            width = (w / 2f - gapPx).toInt()
            height = buttonHeightPx
        }

        negativeButton.layoutParams.apply {
            width = (w / 2f - gapPx).toInt()
            height = buttonHeightPx
        }

        // Only the container is measured exactly here. This view's own measured size stays as
        // super.onMeasure set it.
        ViewMeasureUtils.measureExactly(container, c, h)
    }

    fun startAnimation() {
        // Fades alpha from 0 to 1 over 300 ms. A cancel sets full opacity so the panel is not left
        // partly transparent.
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator: ValueAnimator ->
                alpha = valueAnimator.animatedFraction
            }
            duration = 300
            interpolator = CubicBezierInterpolator.EASE_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    alpha = 1f
                }

                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
            })
        }.start()
    }
}
