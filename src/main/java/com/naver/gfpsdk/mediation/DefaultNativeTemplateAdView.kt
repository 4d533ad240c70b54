/*
 * Inflates a fixed native ad layout into this ConstraintLayout, fills it from a
 * NativeAssetProvider and registers the filled child views with a GfpNativeAdView. bind picks
 * every color and the badge by the dark-mode flag, and shows and registers the title, body,
 * call-to-action and icon only when their asset exists. onUserShowInterestChanged recolors only
 * the call-to-action: it animates to the highlighted colors when interest is gained and snaps to
 * the normal colors otherwise. The two share userShowInterest and callToActionAnimatorSet. The
 * interest path never sets the call-to-action text or visibility; only bind does that.
 */
package com.naver.gfpsdk.mediation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView

internal class DefaultNativeTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {
    
    /**
     * Each create call builds a new, unbound view; nothing is cached or shared between instances.
     */
    internal class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return DefaultNativeTemplateAdView(context)
        }
    }

    /**
     * Last value passed to onUserShowInterestChanged. applyCallToActionColors reads it to choose
     * its target colors, including when the cancel listener calls it.
     */
    private var userShowInterest = false

    /**
     * The set started most recently, or null until the first animation. It is replaced by each new
     * animation but never cleared.
     */
    private var callToActionAnimatorSet: AnimatorSet? = null

    /**
     * Each view field is assigned once in init from the inflated layout, so every id it looks up
     * must exist in that layout.
     */
    private val iconContainer: NasFrameLayout
    private val iconView: ImageView
    private val titleView: TextView
    private val badgeView: ImageView
    private val adChoicesView: GfpAdChoicesView
    private val mediaView: GfpMediaView
    private val bodyView: TextView
    private val callToActionContainer: NasFrameLayout
    private val callToActionText: TextView
    private val callToActionArrow: ImageView

    init {
        // With a non-null root this call attaches the layout's views to this view. It must run
        // before the findViewById lookups, which search this view's children.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__default_native_template_ad_view, this)

        iconContainer = findViewById(R.id.ad_icon_container)
        iconView = findViewById(R.id.ad_icon)
        titleView = findViewById(R.id.ad_title_advertiser)
        badgeView = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        mediaView = findViewById(R.id.ad_media)
        bodyView = findViewById(R.id.ad_body)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionText = findViewById(R.id.ad_call_to_action)
        callToActionArrow = findViewById(R.id.ad_call_to_action_arrow)
    }

    /**
     * Optional assets that are missing are hidden and not registered. The ad choices and media
     * views are registered on every call, and all colors come from renderingOptions.isDarkMode.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        val backgroundColor = resolveBackgroundColor(renderingOptions)
        this.setBackgroundColor(backgroundColor)

        val headline = nativeAssetProvider.title
        val advertiser = nativeAssetProvider.advertiserName
        // The headline wins over the advertiser name. For example, a null title and advertiser "X"
        // shows "X" and registers the view as the advertiser view.
        val headlineOrAdvertiser = headline ?: advertiser

        // Starting from GONE means a rebind with neither a headline nor an advertiser hides a
        // title shown by an earlier bind.
        titleView.visibility = View.GONE
        if (headlineOrAdvertiser != null) {
            titleView.visibility = View.VISIBLE
            val advertiserTextColor = resolveAdvertiserTextColor(renderingOptions)
            titleView.setTextColor(advertiserTextColor)
            titleView.text = headlineOrAdvertiser
            if (headline != null) {
                nativeAdView.setTitleView(titleView)
            } else {
                nativeAdView.setAdvertiserView(titleView)
            }
        }

        // The badge is set whatever the assets are. Only the drawable changes between dark and
        // light.
        val badgeDrawable = resolveBadgeDrawable(renderingOptions)
        badgeView.setImageDrawable(badgeDrawable)

        val body = nativeAssetProvider.body
        if (body != null) {
            bodyView.visibility = View.VISIBLE

            val bodyTextColor = resolveBodyTextColor(renderingOptions)
            bodyView.setTextColor(bodyTextColor)

            bodyView.text = body

            nativeAdView.setBodyView(bodyView)
        } else {
            bodyView.visibility = View.GONE
        }

        val callToAction = nativeAssetProvider.callToAction
        if (callToAction != null) {
            callToActionContainer.visibility = View.VISIBLE

            // bind applies the normal colors whatever userShowInterest is, so highlighted colors
            // from an earlier interest change are overwritten here.
            val callToActionBackgroundColor = resolveCallToActionBackgroundColor(renderingOptions)
            callToActionContainer.setBackgroundColor(callToActionBackgroundColor)

            val callToActionBorderColor = resolveCallToActionBorderColor(renderingOptions)
            callToActionContainer.setBorderColor(callToActionBorderColor)

            val callToActionArrowColor = resolveCallToActionArrowColor(renderingOptions)
            // The arrow is colored through its background tint, the same property the animator and
            // applyCallToActionColors change.
            callToActionArrow.backgroundTintList = ColorStateList.valueOf(callToActionArrowColor)

            val callToActionTextColor = resolveCallToActionTextColor(renderingOptions)
            callToActionText.setTextColor(callToActionTextColor)
            callToActionText.text = callToAction

            // The whole container is registered as the call-to-action view, not just its text.
            nativeAdView.setCallToActionView(callToActionContainer)
        } else {
            callToActionContainer.visibility = View.GONE
        }

        val icon = nativeAssetProvider.icon
        if (icon != null) {
            iconContainer.visibility = View.VISIBLE
            iconView.setImageDrawable(icon.drawable)

            nativeAdView.setIconView(iconView)
        } else {
            iconContainer.visibility = View.GONE
        }

        // Both views are registered on every bind, whatever assets the provider has.
        nativeAdView.setAdChoicesView(adChoicesView)

        nativeAdView.setMediaView(mediaView)
    }

    /**
     * The flag is stored before cancel because cancelling a running set calls onAnimationCancel,
     * which calls applyCallToActionColors and reads the flag. For example, when true changes to
     * false mid-animation, the cancel snaps to the normal colors and the else branch applies them
     * again.
     */
    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        this.userShowInterest = showInterest
        callToActionAnimatorSet?.cancel()
        if (showInterest) {
            animateCallToActionColors(nativeAssetProvider, renderingOptions)
        } else {
            applyCallToActionColors(nativeAssetProvider, renderingOptions)
        }
    }

    /**
     * Each resolver here picks a dark resource when isDarkMode is true and the light one
     * otherwise.
     */
    private fun resolveBackgroundColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_background_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_background_color_light)
        }
    }

    private fun resolveAdvertiserTextColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_advertiser_font_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_advertiser_font_color_light)
        }
    }

    private fun resolveBadgeDrawable(renderingOptions: NativeTemplateAdView.RenderingOptions): Drawable? {
        return when (renderingOptions.isDarkMode) {
            true -> context.getDrawable(R.drawable.gfp__ad__ad_badge_dark)
            else -> context.getDrawable(R.drawable.gfp__ad__ad_badge_light)
        }
    }

    private fun resolveBodyTextColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_body_font_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_body_font_color_light)
        }
    }

    private fun resolveCallToActionArrowColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_cta_arrow_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_cta_arrow_color_light)
        }
    }

    private fun resolveCallToActionBackgroundColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_cta_background_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_cta_background_color_light)
        }
    }

    private fun resolveCallToActionBorderColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_cta_border_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_cta_border_color_light)
        }
    }

    private fun resolveCallToActionTextColor(
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ): Int {
        return when (renderingOptions.isDarkMode) {
            true -> context.getColor(R.color.gfp__ad__native_template_cta_font_color_dark)
            else -> context.getColor(R.color.gfp__ad__native_template_cta_font_color_light)
        }
    }

    /**
     * All three animators start from the normal colors, not the current ones, and run together for
     * 500 ms. The animator set is kept, so a later state change cancels it.
     */
    private fun animateCallToActionColors(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions,
    ) {

        // The animation starts at the normal background color and ends at the highlighted color,
        // which may come from the provider's option.
        val callToActionBackgroundColorAnimator = ValueAnimator.ofArgb(
            resolveCallToActionBackgroundColor(renderingOptions),
            resolveHighlightedCallToActionBackgroundColor(nativeAssetProvider)
        )
        callToActionBackgroundColorAnimator.duration = 500
        // The lambda passes this view to a companion helper that reads the animated value.
        callToActionBackgroundColorAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            updateCallToActionBackground(this, valueAnimator)
        }

        // The text fades from the mode-dependent color to the inverted color, which is the same in
        // dark and light mode.
        val callToActionTextColorAnimator = ValueAnimator.ofArgb(
            resolveCallToActionTextColor(renderingOptions),
            resolveInvertedCallToActionTextColor()
        )
        callToActionTextColorAnimator.duration = 500
        callToActionTextColorAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            updateCallToActionTextColor(this, valueAnimator)
        }

        // The arrow tint runs from the mode-dependent arrow color to the inverted arrow color.
        val callToActionArrowTintAnimator = ValueAnimator.ofArgb(
            resolveCallToActionArrowColor(renderingOptions),
            resolveInvertedCallToActionArrowColor()
        )
        callToActionArrowTintAnimator.duration = 500
        callToActionArrowTintAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            updateCallToActionArrowTint(this, valueAnimator)
        }

        // playTogether starts the three animators at once, and each has the same 500 ms duration,
        // so they finish together.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            callToActionBackgroundColorAnimator,
            callToActionTextColorAnimator,
            callToActionArrowTintAnimator
        )
        // On a normal end, the last update has already set the end colors. Only a cancel needs the
        // explicit snap.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {
                // Snap to the final colors for the current interest state
                applyCallToActionColors(nativeAssetProvider, renderingOptions)
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })
        // The set is stored before start so that a later interest change can cancel it.
        callToActionAnimatorSet = animatorSet
        animatorSet.start()
    }

    private fun applyCallToActionColors(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        // Highlighted state: the background comes from the provider or an inverted default, and
        // the text and arrow use the inverted colors. None of these depend on dark mode.
        if (userShowInterest) {
            callToActionContainer.setBackgroundColor(
                resolveHighlightedCallToActionBackgroundColor(nativeAssetProvider)
            )
            callToActionText.setTextColor(resolveInvertedCallToActionTextColor())
            callToActionArrow.backgroundTintList = ColorStateList.valueOf(
                resolveInvertedCallToActionArrowColor()
            )
        } else {
            // Normal state uses the same dark or light colors that bind applies.
            callToActionContainer.setBackgroundColor(
                resolveCallToActionBackgroundColor(renderingOptions)
            )
            callToActionText.setTextColor(resolveCallToActionTextColor(renderingOptions))
            callToActionArrow.backgroundTintList = ColorStateList.valueOf(
                resolveCallToActionArrowColor(renderingOptions)
            )
        }
    }

    private fun resolveInvertedCallToActionTextColor(): Int {
        return context.getColor(R.color.gfp__ad__native_template_cta_font_color_inverted)
    }

    private fun resolveHighlightedCallToActionBackgroundColor(
        nativeAssetProvider: NativeAssetProvider
    ): Int {
        // The inverted default is used when the provider has no callToActionWithOption or when it
        // yields no highlighted color.
        return nativeAssetProvider.callToActionWithOption
            ?.getHighlightedBgColor(context)
            ?: context.getColor(R.color.gfp__ad__native_template_cta_background_color_inverted)
    }

    private fun resolveInvertedCallToActionArrowColor(): Int {
        return context.getColor(R.color.gfp__ad__native_template_cta_arrow_color_inverted)
    }

    /**
     * The helpers receive the view explicitly and are reached only through the update listeners.
     */
    private companion object {
        private fun updateCallToActionBackground(
            view: DefaultNativeTemplateAdView,
            valueAnimator: ValueAnimator
        ) {
            // ValueAnimator.ofArgb produces Int color values, so the cast matches the animators
            // built in animateCallToActionColors.
            val callToActionBackgroundColor = valueAnimator.animatedValue as Int
            view.callToActionContainer.setBackgroundColor(callToActionBackgroundColor)
        }

        private fun updateCallToActionTextColor(
            view: DefaultNativeTemplateAdView,
            valueAnimator: ValueAnimator
        ) {
            val callToActionTextColor = valueAnimator.animatedValue as Int
            view.callToActionText.setTextColor(callToActionTextColor)
        }

        private fun updateCallToActionArrowTint(
            view: DefaultNativeTemplateAdView,
            valueAnimator: ValueAnimator
        ) {
            val callToActionArrowColor = valueAnimator.animatedValue as Int
            view.callToActionArrow.backgroundTintList = ColorStateList.valueOf(callToActionArrowColor)
        }
    }
}
