/*
 * Draws the reward-video countdown label, which turns into reward text with a close icon once the
 * countdown ends. updateCountdown is called repeatedly with playback progress. It shows the
 * remaining whole seconds through updateCountText until playback comes within 50 ms of the reward
 * grant time or the video end. At that point startAnimation builds a single AnimatorSet. The set
 * fades out the countdown digits, fades in the reward text and icon, and widens the count view to
 * the reward view's width. A non-null animatorSet stops further countdown updates. The stored
 * close and reward listeners let the animation decide what the icon does, and reset jumps straight
 * to the finished look.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.tellania.app.R
import java.text.MessageFormat
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

internal class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The switch animation starts when the current time comes within this many milliseconds of
         * the reward grant time or the video end.
         */
        const val CLOSE_BUTTON_LEAD_TIME_MILLIS = 50L
    }

    private val countTextColor =
        ResourcesCompat.getColor(getResources(), R.color.gfp__ad__reward_video_close_counter, null)
    private val buttonTextColor =
        ResourcesCompat.getColor(getResources(), R.color.gfp__ad__reward_video_button_text, null)
    private val interpolator = AccelerateInterpolator(1.3f)

    /**
     * Stays null until the first startAnimation. Once it is set, updateCountdown stops changing
     * the label.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Scales the alpha of the digit span: 1 is fully opaque, the first animator drives it to 0,
     * and reset sets it to 0.
     */
    private var fadeFactor = 1f
    private val countTextTemplate = getResources().getString(R.string.gfp__ad__reward_video_count_text)
    private var closeClickListener: OnClickListener? = null
    private var rewardClickListener: OnClickListener? = null

    private val countTextView: TextView
    private val rewardTextView: TextView
    val closeIconView: ImageView

    /**
     * Only the alpha channel is scaled. For example, alpha 255 with factor 0.5 gives 127.5, which
     * rounds to 128.
     */
    fun withAlpha(color: Int, factor: Float): Int {
        return Color.argb(
            (Color.alpha(color) * factor).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * The reward text counts as visible only when its alpha is exactly 1, which happens at the end
     * of the fade, on cancel or after reset.
     */
    val visibleText: String
        get() = (if (rewardTextView.alpha == 1f) rewardTextView else countTextView).text.toString()

    init {
        View.inflate(context, R.layout.gfp__ad__reward_video_close_button, this)
        countTextView = findViewById(R.id.gfp__ad__reward_video_close_count_text_button)
        rewardTextView = findViewById(R.id.gfp__ad__reward_video_close_reward_text_button)
        closeIconView = findViewById(R.id.gfp__ad__reward_video_close_icon)
        countTextView.setOnClickListener(null)
        rewardTextView.setOnClickListener(null)
    }

    fun updateCountText(secNumber: Long) {
        val secondsTextValue = secNumber.toString()
        // The seconds fill the template's first argument, and indexOf then colors the first place
        // those digits occur. If the digits are not found, the label keeps its previous text.
        val text = MessageFormat.format(countTextTemplate, *arrayOf(secondsTextValue))
        val position = text.indexOf(secondsTextValue)
        if (position > -1) {
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(withAlpha(countTextColor, fadeFactor)),
                position,
                position + secondsTextValue.length,
                0
            )
            val spannableStringBuilder = SpannableStringBuilder().append(spannableString)
            countTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    fun buildAnimations(
        isEndCardAnimation: Boolean,
        isCloseButtonShownAlready: Boolean,
        hasCompanionAd: Boolean
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 150
                    // Over the first 150 ms, the text color and the digit span fade together.
                    // updateCountText(1) redraws the label as "1" on every frame.
                    addUpdateListener { _ ->
                        fadeFactor = 1f - animatedValue as Float
                        countTextView.setTextColor(withAlpha(buttonTextColor, fadeFactor))
                        updateCountText(1)
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 350
                    startDelay = 150
                    addUpdateListener { _ ->
                        val alpha = animatedValue as Float
                        rewardTextView.alpha = alpha
                        // When the icon was already visible before the animation, its alpha is
                        // left alone so it does not flicker.
                        if (isCloseButtonShownAlready.not()) {
                            closeIconView.alpha = alpha
                        }
                    }
                },
                ValueAnimator.ofInt(countTextView.width, rewardTextView.width).apply {
                    duration = 350
                    startDelay = 150
                    addUpdateListener { _ ->
                        countTextView.width = animatedValue as Int
                    }
                }
            )
            // Setting the interpolator on the AnimatorSet applies it to all three child animators.
            interpolator = this@RewardVideoCloseButton.interpolator
            addListener(object : Animator.AnimatorListener {
                // On cancel, the views jump to the finished state so the label is never left
                // halfway through the change.
                override fun onAnimationCancel(animation: Animator) {
                    rewardTextView.alpha = 1f
                    closeIconView.alpha = 1f
                    countTextView.width = rewardTextView.width
                    countTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                override fun onAnimationEnd(animation: Animator) {
                    countTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    closeIconView.visibility = VISIBLE
                    countTextView.isHorizontalFadingEdgeEnabled = true
                    countTextView.setFadingEdgeLength(20)
                    // With a companion ad outside the end card, tapping the icon triggers the
                    // reward listener; otherwise it triggers the close listener. The listener
                    // values are read at animation start, not at build time.
                    val listener = if (hasCompanionAd && !isEndCardAnimation) {
                        rewardClickListener
                    } else {
                        closeClickListener
                    }
                    closeIconView.setOnClickListener(listener)
                }
            })
        }
    }

    fun updateCountdown(
        currentTimeMills: Long,
        durationTimeMills: Long,
        rewardGrantTime: Long = 0,
        hasCompanionAd: Boolean
    ) {
        // A grant time within [1, duration) wins. For example, grant 15000 with duration 30000
        // gives 15000, while grant 0 or 30000 or more falls back to the duration.
        val timeMills = if (1 <= rewardGrantTime && rewardGrantTime < durationTimeMills) {
            rewardGrantTime
        } else {
            durationTimeMills
        }

        if (timeMills > 0 && animatorSet == null) {
            // With grant 15000, a current time of 14960 meets 14950 <= 14960 and starts the
            // animation. A current time of 12300 instead leaves 2700 ms, and ceil(2.7) shows 3.
            if ((rewardGrantTime > 0 && rewardGrantTime - CLOSE_BUTTON_LEAD_TIME_MILLIS <= currentTimeMills) ||
                    durationTimeMills - CLOSE_BUTTON_LEAD_TIME_MILLIS <= currentTimeMills) {
                startAnimation(isEndCardAnimation = false, hasCompanionAd = hasCompanionAd)
            } else if (1 <= currentTimeMills && currentTimeMills < durationTimeMills) {
                // Clamping to at least 1 ms keeps the display at 1 second or more, and a current
                // time of 0 skips the update.
                updateCountText(ceil(max(timeMills - currentTimeMills, 1) / 1000.0).toLong())
            }
        }
    }

    /**
     * The listener is also stored so that the animation start can reassign it to the icon.
     */
    fun setCloseClickListener(clickListener: OnClickListener) {
        closeIconView.setOnClickListener(clickListener)
        closeClickListener = clickListener
    }

    fun showCloseButton(showCloseButton: Boolean, initRemainSeconds: Long?) {
        // A null count is shown as 0. The right padding then leaves room for the icon only when
        // the icon is visible.
        updateCountText(initRemainSeconds ?: 0)
        if (showCloseButton) {
            closeIconView.visibility = VISIBLE
            closeIconView.alpha = 1f
            countTextView.setPadding(
                countTextView.paddingLeft,
                countTextView.paddingTop, context.resources.getDimensionPixelSize(
                    R.dimen.gfp__ad__reward_video_close_button_text_right_padding_for_image
                ),
                countTextView.paddingBottom
            )
        } else {
            closeIconView.visibility = GONE
            countTextView.setPadding(
                countTextView.paddingLeft,
                countTextView.paddingTop,
                context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_close_button_text_right_padding),
                countTextView.paddingBottom
            )
        }
    }

    /**
     * The set is built only once, so later calls replay it with the flags from the first call.
     */
    fun startAnimation(isEndCardAnimation: Boolean, hasCompanionAd: Boolean) {
        if (animatorSet == null) {
            animatorSet = buildAnimations(
                isEndCardAnimation = isEndCardAnimation,
                isCloseButtonShownAlready = closeIconView.visibility == VISIBLE,
                hasCompanionAd = hasCompanionAd
            )
        }
        animatorSet?.start()
    }

    fun setRewardClickListener(clickListener: OnClickListener) {
        // This listener is only stored; it reaches the icon when the animation starts.
        rewardClickListener = clickListener
    }

    fun reset() {
        rewardTextView.alpha = 1f
        // A fadeFactor of 0 makes the "1" drawn by showCloseButton transparent, so only the reward
        // text and icon remain visible.
        fadeFactor = 0f
        countTextView.setTextColor(withAlpha(buttonTextColor, fadeFactor))
        showCloseButton(true, 1L)
        countTextView.width = rewardTextView.width
        countTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
