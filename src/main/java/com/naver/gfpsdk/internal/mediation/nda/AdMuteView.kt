/*
 * An overlay for ad choices that, once bound, switches between screens according to the status
 * property. In IDLE it shows only the ad-choices icon container. CONFIRM shows the confirm
 * container, FEEDBACK shows one button per reason, and BLOCKED shows blockTitleView. bindOptions
 * wires the icon click to open CONFIRM or the privacy URL, the confirm buttons to move forward or
 * back, and each reason button to BLOCKED plus listener.onAdMuted. Each status assignment hides
 * every screen, shows the chosen one, notifies StatusChangeCallbacks and recolors the background.
 * onMeasure scales the title, button and spacing sizes to the height left after
 * extendedBottomHeight.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ad.AdChoicesLayout
import ad.AdFeedbackOption
import ad.AdSlotSource
import ad.ThemeMode
import ad.UiModeUtils
import ad.mediation.dpToPx
import ad.mediation.dpToPxInt
import ad.mediation.getColorValue
import ad.mediation.getDimensionPixelSize2
import ad.mediation.getDrawable2
import ad.mediation.getStringResource
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteButtonsLayout
import com.naver.gfpsdk.mediation.nda.R
import display.AdMuteDisplay
import span.BadgeImageSpan
import support.measureExactly
import support.measureUnspecified

/**
 * Covers the touch listener set in init, which returns a result without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class AdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdChoicesLayout(context, attrs, defStyleAttr), AdMuteDisplay {
    /**
     * Must stay above the findViewById field initializers, because Kotlin runs initializers and
     * init blocks in declaration order. If it were moved down, those lookups would run before
     * inflation and fail on the non-null fields.
     */
    init {
        inflate(context, R.layout.gfp__ad__ad_mute, this)
    }

    private val confirmContainer: RelativeLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_container)

    private val confirmBackButton: ImageView = findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)

    private val confirmTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)

    private val confirmSpaceView: View = findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)

    private val confirmButtonsLayout: AdMuteButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)

    private val confirmPositiveButton: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)

    private val confirmNegativeButton: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)

    private val feedbackContainer: LinearLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_container)

    private val feedbackTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)

    private val feedbackSpaceView: View = findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)

    private val feedbackButtonsLayout: AdMuteButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)

    /**
     * Holds the reason buttons built by bindOptions, so that onMeasure and applyTheme can restyle
     * them. It is cleared together with feedbackButtonsLayout on every bind, so rebinding never
     * duplicates buttons.
     */
    private val feedbackButtons: MutableList<TextView> = mutableListOf()

    /**
     * When null, privacy clicks do nothing and a reason click only moves status to BLOCKED.
     */
    var listener: AdChoicesListener? = null

    private val naverLogoView: ImageView = findViewById(R.id.gfp__ad__ad_mute_naver_logo)

    private val blockTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)

    /**
     * Every assignment, even of the same value, reapplies all themed drawables and colors through
     * applyTheme.
     */
    var theme: ThemeMode = ThemeMode.LIGHT
        set(value) {
            field = value
            applyTheme()
        }

    /**
     * There is no equality check, so assigning the current value again re-runs the visibility
     * changes, the accessibility events and the callbacks.
     */
    var status: BffDisplayService = BffDisplayService.IDLE
        set(value) {
            // Five views are hidden first, so only the views for the new value end up visible. Any
            // value outside the four handled cases leaves all of them hidden.
            getAdChoicesContainer().visibility = GONE
            naverLogoView.visibility = GONE
            confirmContainer.visibility = GONE
            feedbackContainer.visibility = GONE
            blockTitleView.visibility = GONE
            when (value) {
                BffDisplayService.IDLE -> {
                    getAdChoicesContainer().visibility = VISIBLE
                }
                BffDisplayService.CONFIRM -> {
                    naverLogoView.visibility = VISIBLE
                    confirmContainer.visibility = VISIBLE
                    // The focus event on the title lets accessibility services announce the screen
                    // that just appeared.
                    confirmTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                BffDisplayService.FEEDBACK -> {
                    naverLogoView.visibility = VISIBLE
                    feedbackContainer.visibility = VISIBLE
                    feedbackTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                BffDisplayService.BLOCKED -> {
                    naverLogoView.visibility = VISIBLE
                    blockTitleView.visibility = VISIBLE
                    blockTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                else -> {
                }
            }
            // Callbacks run before the backing field is assigned, so a callback that reads status
            // still sees the previous value.
            statusCallbacks.forEach { it.onStatusChanged(value) }
            field = value
            // This must follow the field assignment, because updateBackgroundColor reads status to
            // choose between transparent and opaque.
            updateBackgroundColor()
        }

    /**
     * Declared before the second init block, because the status assignment there iterates this
     * list and would find it uninitialized otherwise.
     */
    private val statusCallbacks: MutableList<StatusChangeCallback> = mutableListOf()

    private fun getBaseHeight() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_base_height)

    private fun getSmallBaseHeight() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_small_base_height)

    private fun getButtonHorizontalSpace() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_button_horizontal_space)

    private fun getVerticalSpace() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_vertical_space)

    private fun getBaseTitleHeight() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_base_title_height)

    private fun getBaseTitleTextSize() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_base_title_text_size)

    private fun getBaseButtonHeight() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_base_button_height)

    private fun getBaseButtonTextSize() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_base_button_text_size)

    private fun getFeedbackMinVerticalMargin() = getDimensionPixelSize2(R.dimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin)

    var adIconView: ImageView? = null

    /**
     * Height in pixels kept below the content. It is set only for NativeSimpleAd in bindOptions
     * and subtracted in onMeasure before any sizing.
     */
    private var extendedBottomHeight = 0

    init {
        // In any state other than IDLE, touches that reach this view itself are consumed, so they
        // do not fall through to views beneath the overlay.
        setOnTouchListener { _, _ -> status != BffDisplayService.IDLE }
        // Runs applyTheme on the views already found, then status applies IDLE visibility and a
        // transparent background.
        theme = ThemeMode.LIGHT
        status = BffDisplayService.IDLE
        // Keeps autofill services from scanning this overlay and its children.
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Works out one set of title, button and spacing sizes and pushes it into both the feedback
     * and the confirm screens before measuring them, so the two screens always share proportions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        // Example: height 200, extendedBottomHeight 20 and vertical space 10 give extendedHeight
        // 180 and availableHeight 160.
        val extendedHeight = height - extendedBottomHeight
        val smallContentHeight = getSmallBaseHeight() - getVerticalSpace() * 2
        val baseContentHeight = getBaseHeight() - getVerticalSpace() * 2
        val availableHeight = extendedHeight - getVerticalSpace() * 2

        var titleHeight: Float = getBaseTitleHeight().toFloat()
        var buttonsHeight: Float = getBaseButtonHeight().toFloat()
        var titleTextSize: Float = getBaseTitleTextSize().toFloat()
        var buttonTextSize: Float = getBaseButtonTextSize().toFloat()
        // below the small base height, sizes are scaled from the available height
        val actualHeight = when {
            availableHeight < smallContentHeight -> {
                // The title takes 28% and the buttons take about 56.7% of the height, leaving
                // about 15.3% for the space. For availableHeight 160 that is title 44.8, buttons
                // 90.7 and space 24.5.
                titleHeight = availableHeight * 0.28f
                buttonsHeight = availableHeight * 0.566667f
                titleTextSize = titleHeight - dpToPx(2f)
                buttonTextSize = titleTextSize - dpToPx(1f)
                availableHeight
            }
            // At or above baseContentHeight, the content is clamped to baseContentHeight with base
            // sizes. Between the two thresholds, it is clamped to smallContentHeight, still with
            // base sizes.
            availableHeight >= baseContentHeight -> baseContentHeight
            else -> smallContentHeight
        }
        // The spacer absorbs whatever height the title and buttons leave over in the chosen
        // content height.
        val spaceHeight: Float = actualHeight - (titleHeight + buttonsHeight)

        // Sized from its own layoutParams, independent of the spec passed to this view.
        getAdChoicesContainer().measureExactly(
            getAdChoicesContainer().layoutParams.width,
            getAdChoicesContainer().layoutParams.height
        )

        measureChild(naverLogoView, widthMeasureSpec, heightMeasureSpec)
        measureChild(blockTitleView, widthMeasureSpec, heightMeasureSpec)

        // Layout params and text sizes are written before the containers are measured, so the new
        // values apply in this same pass.
        feedbackTitleView.layoutParams.height = titleHeight.toInt()
        feedbackTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)

        feedbackSpaceView.layoutParams.height = spaceHeight.toInt()

        feedbackButtons.forEach { button ->
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
        }
        // Must come before calculateHeight below, so that the margin test uses the button height
        // computed here.
        feedbackButtonsLayout.applyButtonHeight(buttonsHeight)

        // first arrangement that keeps the minimum vertical margin, else -1
        val alignState =
            if (height - (feedbackButtonsLayout.calculateHeight(1) + (titleHeight + spaceHeight)) > getFeedbackMinVerticalMargin() * 2) 1
            else if (height - (feedbackButtonsLayout.calculateHeight(2) + (titleHeight + spaceHeight)) > getFeedbackMinVerticalMargin() * 2) 2
            else -1
        // The margin test compares against the full height, extended bottom included, while the
        // container itself is measured within extendedHeight.
        feedbackButtonsLayout.applyAlignState(alignState)
        // Limited to extendedHeight, so the feedback content stays above the extended bottom
        // strip.
        feedbackContainer.measureUnspecified(width, extendedHeight)

        confirmSpaceView.layoutParams.height = spaceHeight.toInt()
        confirmTitleView.layoutParams.height = titleHeight.toInt()
        confirmTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)

        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)

        confirmButtonsLayout.applyButtonHeight(buttonsHeight)
        // Copies the state just applied to the feedback layout, so this line must stay after
        // applyAlignState above.
        confirmButtonsLayout.applyAlignState(feedbackButtonsLayout.currentAlignState())
        confirmContainer.measureExactly(width, extendedHeight)

        // Reports the full resolved size, extendedBottomHeight included.
        setMeasuredDimension(width, height)
    }

    /**
     * Chooses dark or light resources through UiModeUtils.isDarkThemeAllowed for the current
     * theme. It covers every screen except the ad-choices icon, which updateAdChoicesIcon sets.
     */
    fun applyTheme() {
        if (UiModeUtils.isDarkThemeAllowed(context, theme)) {
            naverLogoView.setImageDrawable(getDrawable2(R.drawable.gfp__ad__naver_text_logo_dark))
            confirmBackButton.setImageDrawable(getDrawable2(R.drawable.gfp__ad__ad_mute_back_dark))
            confirmTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_dark))
            confirmPositiveButton.background = getDrawable2(R.drawable.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background = getDrawable2(R.drawable.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_dark))
            feedbackTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_dark))
            // Only buttons already in feedbackButtons are restyled. bindOptions creates its
            // buttons with light resources and then assigns theme so they pass through here.
            feedbackButtons.forEach { button ->
                button.background = getDrawable2(R.drawable.gfp__ad__ad_mute_negative_button_dark)
                button.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_dark))
            }
            blockTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            naverLogoView.setImageDrawable(getDrawable2(R.drawable.gfp__ad__naver_text_logo_light))
            confirmBackButton.setImageDrawable(getDrawable2(R.drawable.gfp__ad__ad_mute_back_light))
            confirmTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_light))
            confirmPositiveButton.background = getDrawable2(R.drawable.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background = getDrawable2(R.drawable.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_light))
            feedbackTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_light))
            feedbackButtons.forEach { button ->
                button.background = getDrawable2(R.drawable.gfp__ad__ad_mute_negative_button_light)
                button.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_light))
            }
            blockTitleView.setTextColor(getColorValue(R.color.gfp__ad__ad_mute_block_title_color_light))
        }
        // Done last, so the background follows the theme just applied.
        updateBackgroundColor()
    }

    private fun updateBackgroundColor() {
        // IDLE stays transparent so the ad underneath shows. Every other status paints an opaque
        // themed background.
        val backgroundColor = if (status == BffDisplayService.IDLE) Color.TRANSPARENT
        else {
            if (UiModeUtils.isDarkThemeAllowed(context, theme)) {
                getColorValue(R.color.gfp__ad__ad_mute_background_color_dark)
            } else {
                getColorValue(R.color.gfp__ad__ad_mute_background_color_light)
            }
        }
        setBackgroundColor(backgroundColor)
    }

    /**
     * Duplicates are allowed and each copy is notified. The status setter iterates this ArrayList,
     * so adding or removing from inside onStatusChanged would be rejected by its iterator.
     */
    fun addStatusCallback(statusChangeCallback: StatusChangeCallback) {
        statusCallbacks.add(statusChangeCallback)
    }

    /**
     * Removes only the first equal entry.
     */
    fun removeStatusCallback(statusChangeCallback: StatusChangeCallback) {
        statusCallbacks.remove(statusChangeCallback)
    }

    @SuppressLint("RtlHardcoded")
    fun bindOptions(options: AdChoicesOptions) {
        val feedbackOption = options.adChoicesData
        val optOut = feedbackOption is AdFeedbackOption.OptOut
        // With OptOut, the back button returns to IDLE and the negative button opens the privacy
        // URL. For any other option, the negative button itself returns to IDLE.
        if (optOut) {
            confirmBackButton.visibility = VISIBLE
            confirmBackButton.setOnClickListener {
                status = BffDisplayService.IDLE
            }
            confirmPositiveButton.text = getStringResource(R.string.gfp__ad__ad_mute_positive_text_with_privacy)
            confirmNegativeButton.text = SpannableString(getStringResource(R.string.gfp__ad__ad_mute_negative_text_with_privacy)).apply {
                val privacyIcon = BadgeImageSpan(context, R.drawable.gfp__ad__icon_privacy_beside_text)
                // The badge replaces the string's last character, so the string must be non-empty
                // or setSpan gets a start of -1.
                setSpan(privacyIcon, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            confirmNegativeButton.contentDescription = getStringResource(R.string.gfp__ad__ad_mute_negative_text_with_privacy_desc)
            confirmNegativeButton.setOnClickListener {
                // The cast always succeeds, because this listener is set only inside the OptOut
                // branch.
                listener?.onPrivacyClicked((feedbackOption as AdFeedbackOption.OptOut).privacyUrl)
            }
        } else {
            confirmNegativeButton.setOnClickListener {
                status = BffDisplayService.IDLE
            }
        }
        // Set for every option type, so CONFIRM always leads on to FEEDBACK.
        confirmPositiveButton.setOnClickListener {
            status = BffDisplayService.FEEDBACK
        }

        feedbackButtons.clear()
        feedbackButtonsLayout.removeAllViews()
        // Only options that are AdSlotSource get reason buttons. Otherwise the feedback screen has
        // none.
        if (feedbackOption is AdSlotSource) {
            feedbackOption.adSlots.forEach { reason ->
                val muteButton = NasTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setTextColor(getColorValue(R.color.gfp__ad__ad_mute_font_color_light))
                    text = reason.reasonCode
                    gravity = Gravity.CENTER
                    background = getDrawable2(R.drawable.gfp__ad__ad_mute_negative_button_light)
                    setOnClickListener {
                        // Status changes to BLOCKED before the listener hears the reason, so
                        // callbacks see BLOCKED first.
                        status = BffDisplayService.BLOCKED
                        listener?.onAdMuted(reason)
                    }
                    setPadding(getButtonHorizontalSpace(), 0, getButtonHorizontalSpace(), 0)
                }
                feedbackButtons += muteButton
                feedbackButtonsLayout.addView(muteButton)
            }
        }

        // Set after the reason buttons exist, so applyTheme restyles them. It is also set before
        // updateAdChoicesIcon, which picks its drawable from this theme.
        this.theme = options.resolvedTheme
        adIconView?.let { this.removeView(it) }
        adIconView = ImageView(context).apply {
            val width: Int
            val height: Int
            // NativeAd icons wrap their drawable. Other icons take fixed dp sizes from iconSize
            // and textSize.
            if (options is AdChoicesOptions.NativeAd) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                width = dpToPxInt(feedbackOption.iconSize)
                height = dpToPxInt(feedbackOption.textSize)
            }
            layoutParams = FrameLayout.LayoutParams(width, height)
            contentDescription = resources.getString(R.string.gfp__ad__ad_mute_icon_desc)
        }
        val adChoicesView: GfpAdChoicesView
        val renderAdChoicesSingleIcon: Boolean
        // AdChoicesOptions is sealed, so these two branches cover every case and both vals are
        // always assigned.
        when (options) {
            is AdChoicesOptions.NativeSimpleAd -> {
                renderAdChoicesSingleIcon = false
                adChoicesView = GfpAdChoicesView(context)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Both horizontal sides use rightMargin.
                val rightMargin = adChoicesView.getDimensionPixelSize2(R.dimen.gfp__ad__ad_choice_right_margin)
                val topMargin = adChoicesView.getDimensionPixelSize2(R.dimen.gfp__ad__ad_choice_top_margin)
                params.setMargins(rightMargin, topMargin, rightMargin, topMargin)
                setPlaceInAdViewCorner(options.placeInAdViewCorner)
                // Placement 0 gives top-left, 2 bottom-left and 3 bottom-right. Any other value, 1
                // included, gives top-right.
                params.gravity = when (options.adChoicePlacement) {
                    0 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.BOTTOM or Gravity.LEFT
                    3 -> Gravity.BOTTOM or Gravity.RIGHT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
                adChoicesView.layoutParams = params
                getAdChoicesContainer().removeAllViews()
                getAdChoicesContainer().addView(adChoicesView)
                // Only this branch sets extendedBottomHeight. A NativeAd bind keeps the value from
                // any earlier bind.
                extendedBottomHeight = options.extendedBottomBackgroundHeight
            }
            is AdChoicesOptions.NativeAd -> {
                renderAdChoicesSingleIcon = options.renderAdChoicesSingleIcon
                // The caller's view is used as is and is not added to the ad-choices container
                // here.
                adChoicesView = options.adChoicesView
            }
        }
        // The icon resource is set before the icon is attached to adChoicesView.
        updateAdChoicesIcon(adChoicesView, renderAdChoicesSingleIcon, feedbackOption)
        adChoicesView.addView(adIconView)
        // A Privacy option skips the confirm screen and reports its URL directly. Every other
        // option opens CONFIRM.
        adChoicesView.setOnClickListener {
            if (feedbackOption is AdFeedbackOption.Privacy) {
                listener?.onPrivacyClicked(feedbackOption.privacyUrl)
            } else {
                status = BffDisplayService.CONFIRM
            }
        }
    }

    /**
     * AdMute options get getAdChoicesIconRes, and all others get the privacy icon. applyTheme does
     * not call this, so the icon keeps the theme that was in effect during bindOptions.
     */
    private fun updateAdChoicesIcon(adChoicesView: GfpAdChoicesView, renderAdChoicesSingleIcon: Boolean, adChoicesData: AdFeedbackOption) {
        adIconView?.let { icon ->
            // result is not used
            UiModeUtils.isDarkThemeAllowed(adChoicesView.context, theme)
            icon.setImageResource(
                when (adChoicesData) {
                    is AdFeedbackOption.AdMute -> {
                        getAdChoicesIconRes(renderAdChoicesSingleIcon)
                    }
                    else -> {
                        getPrivacyIconRes()
                    }
                }
            )
        }
    }

    /**
     * With a single icon, this returns the same privacy drawables as getPrivacyIconRes. Otherwise
     * it returns the ad mute drawables.
     */
    private fun getAdChoicesIconRes(renderAdChoicesSingleIcon: Boolean): Int {
        return if (renderAdChoicesSingleIcon) {
            if (UiModeUtils.isDarkThemeAllowed(context, theme)) {
                R.drawable.gfp__ad__icon_privacy_dark
            } else {
                R.drawable.gfp__ad__icon_privacy_light
            }
        } else {
            if (UiModeUtils.isDarkThemeAllowed(context, theme)) {
                R.drawable.gfp__ad__ad_mute_ad_dark
            } else {
                R.drawable.gfp__ad__ad_mute_ad_light
            }
        }
    }

    private fun getPrivacyIconRes(): Int {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme)) {
            R.drawable.gfp__ad__icon_privacy_dark
        } else {
            R.drawable.gfp__ad__icon_privacy_light
        }
    }

    /**
     * Called from the status setter on every assignment, with the new value.
     */
    interface StatusChangeCallback {
        fun onStatusChanged(status: BffDisplayService)
    }

    /**
     * Inputs to bindOptions. NativeAd supplies an existing GfpAdChoicesView, while NativeSimpleAd
     * has one built and placed by corner, with an optional extended bottom height.
     */
    sealed class AdChoicesOptions(
        open val adChoicesData: AdFeedbackOption,
        open val resolvedTheme: ThemeMode
    ) {
        data class NativeAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: ThemeMode,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean
        ) : AdChoicesOptions(adChoicesData, resolvedTheme)
        data class NativeSimpleAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: ThemeMode,
            val adChoicePlacement: Int,
            val placeInAdViewCorner: Boolean,
            val extendedBottomBackgroundHeight: Int = 0
        ) : AdChoicesOptions(adChoicesData, resolvedTheme)
    }
}
