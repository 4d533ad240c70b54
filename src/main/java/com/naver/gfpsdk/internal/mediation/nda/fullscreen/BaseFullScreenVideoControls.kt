package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import ads.video.AdState
import ads.video.AdViewBase

import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.gfpsdk.GfpAdChoicesView

import ad.mediation.TrackerSender

import app.toolkit.ClickHandler
import app.toolkit.ContextUtils
import app.toolkit.ViewMeasureUtils

import video.ads.AdInitSettings
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

internal abstract class BaseFullScreenVideoControls(
    context: Context
) : AdViewBase(context) {

    lateinit var muteControlButton: ImageButton
    lateinit var timeBar: FullScreenVideoTimeBar
    lateinit var ctaButton: FrameLayout
    lateinit var adChoice: GfpAdChoicesView
    var posterView: ImageView? = null
    /**
     * Stays null until the first fade starts; internalUpdate uses null as the sign that the fade
     * has not run yet.
     */
    var componentAnimator: AnimatorSet? = null
    var hasCompanion: Boolean = false
    /**
     * Must be set before initialize for the time bar marker to be placed.
     */
    var initialPosition: Long = 0L

    val accelerateInterpolator = AccelerateInterpolator(1.3f)
    val fadeDuration = 500L // ms
    val ctaMaxWidth = context.resources.getDimensionPixelSize(com.naver.gfpsdk.mediation.nda.R.dimen.gfp__ad__fullscreen_video_cta_button_max_width)
    val ctaSmallestScreenWidth = context.resources.getDimensionPixelSize(com.naver.gfpsdk.mediation.nda.R.dimen.gfp__ad__fullscreen_video_cta_button_smallest_screen_width)
    /**
     * Stays true until initialize copies the request's flag into it.
     */
    var showControls: Boolean = true

    /**
     * setupViews runs while the base class is still being constructed, so it must assign all four
     * lateinit views before bindClicks touches ctaButton, and it cannot rely on subclass
     * properties initialised in their declarations.
     */
    init {
        setupViews()
        bindClicks()
        isFocusable = true
    }

    open fun bindClicks() {
        ctaButton.setOnClickListener { dispatchEvent(AdState.Click) }
    }

    /**
     * A selected button means muted (see bindMuteControl), so the description names the action a
     * tap will perform.
     */
    fun updateMuteDescription() {
        muteControlButton.contentDescription = if (muteControlButton.isSelected) {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_mute_description)
        }
    }

    fun bindAdChoices(adChoices: ResolvedAdChoices?, clickHandler: ClickHandler) {
        val resolvedAdChoices =
            adChoices?.takeIf { !it.Z.isBlank() }
        if (resolvedAdChoices != null) {
            adChoice.setOnClickListener {
                // Tracking URLs are only sent when the click was handled
                if (clickHandler.handleClick(context, resolvedAdChoices.Z)) {
                    resolvedAdChoices.a0.forEach { url -> TrackerSender.send(url) }
                }
            }
            adChoice.visibility = View.VISIBLE
        } else {
            adChoice.visibility = View.GONE
        }
    }

    fun hasCompanionCreative(resolvedAd: ResolvedAd): Boolean {
        return !resolvedAd.creatives
            .filterIsInstance<ResolvedCompanion>()
            .isNullOrEmpty()
    }

    /**
     * Returns null when the ad has no linear creative; otherwise the duration of the first one,
     * even if later linears exist.
     */
    fun getFirstLinearDuration(resolvedAd: ResolvedAd): Long? {
        return resolvedAd.creatives
            .filterIsInstance<ResolvedLinear>()
            .map { it.duration }
            .firstOrNull()
    }

    /**
     * hasCompanion is set before setupAd so subclasses can call canShowCompanion there.
     */
    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdInitSettings
    ) {
        bindMuteControl(adsRequest)
        hasCompanion = hasCompanionCreative(trackingProvider)
        setupAd(trackingProvider, adsRequest)
        val duration = getFirstLinearDuration(trackingProvider) ?: 0L
        // Example: initialPosition 5000 with duration 15000 places the marker; with duration 0 (no
        // linear found) it is placed anyway; with 20000 against 15000 it is skipped.
        if (initialPosition > 0L && (duration == 0L || initialPosition < duration)) {
            timeBar.setMarkerPosition(initialPosition)
        }
        bindAdChoices(trackingProvider.adChoices, adsRenderingOptions.clickHandler)
        showControls = adsRequest.l0
    }

    fun bindMuteControl(adsRequest: VideoAdsRequest) {
        muteControlButton.apply {
            isSelected = adsRequest.b0_3
            // The old selection is read before toggling: unselected becomes selected and
            // dispatches Mute, selected becomes unselected and dispatches Unmute.
            setOnClickListener { view ->
                val selected = view.isSelected
                view.isSelected = !view.isSelected
                dispatchEvent(if (!selected) AdState.Mute else AdState.Unmute)
                updateMuteDescription()
            }
        }
        // Sets the description for the initial state before any tap.
        updateMuteDescription()
    }

    open fun runDisappearComponentsAnimation(eventToDispatch: AdState? = null) {
        // A fade already in progress is never restarted; once a set has ended it no longer counts
        // as started, so a direct call after that runs the fade again.
        componentAnimator?.takeIf { it.isStarted }?.let { return }

        val animators = mutableListOf(
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    muteControlButton.alpha = alpha
                    timeBar.alpha = alpha
                    // The CTA fades only when a companion can be shown; otherwise it stays
                    // visible.
                    if (canShowCompanion()) {
                        ctaButton.alpha = alpha
                    }
                    adChoice.alpha = alpha
                }
                duration = fadeDuration
                interpolator = accelerateInterpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The optional event is dispatched first, then the controls are hidden;
                        // onComponentsHidden is called only in the companion case, before the CTA
                        // is hidden.
                        eventToDispatch?.let { dispatchEvent(it) }
                        muteControlButton.visibility = View.GONE
                        timeBar.visibility = View.GONE
                        adChoice.visibility = View.GONE
                        if (canShowCompanion()) {
                            onComponentsHidden()
                            ctaButton.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
            }
        )

        // Without a showable companion, the poster fades in at the same time, instead of the CTA
        // being hidden.
        if (!canShowCompanion() && posterView != null) {
            animators.add(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animation ->
                        val alpha = animation.animatedValue as Float
                        // Halving maps the 0 to 1 animation onto 0 to 0.5 alpha, and the end
                        // listener pins it at 0.5.
                        posterView?.alpha = alpha / 2
                    }
                    duration = 300L
                    interpolator = accelerateInterpolator
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            posterView?.alpha = 0.5f
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    })
                }
            )
        }

        // componentAnimator is assigned before start, so later progress updates see it as non-null
        // and do not trigger the fade again.
        AnimatorSet().also {
            it.playTogether(animators.toList())
            componentAnimator = it
            it.start()
        }
    }

    abstract fun setupViews()

    abstract fun setupAd(trackingProvider: ResolvedAd, adsRequest: VideoAdsRequest)

    abstract fun updateProgress(currentTimeMillis: Long, durationTimeMillis: Long)

    abstract fun onComponentsHidden()

    /**
     * The global flag is read on every call, so the result can change between the fade's update
     * and end callbacks.
     */
    fun canShowCompanion() = hasCompanion && FullScreenVideoAd.companionEnabled().get()

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        val duration = adProgress.durationTimeMillis
        val adDuration = adProgress.durationTimeMillis
        val position = adProgress.currentTimeMillis
        // Updates are ignored until the player reports a positive duration, so mute state and
        // progress are not touched before then.
        if (duration > 0) {
            muteControlButton.isSelected = muted
            updateMuteDescription()
            updateProgress(position, adDuration)
            // Start fading the controls out once the remaining time fits the fade duration
            if (componentAnimator == null && position + fadeDuration >= adDuration) {
                runDisappearComponentsAnimation()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // In any state other than STATE_NONE, touches are never intercepted here and reach the
        // child controls; only in STATE_NONE is the default decision used.
        return if (lastState != PlayerState.STATE_NONE) false else super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If the screen width is unknown, the default measurement is kept.
        val screenWidth = ContextUtils.getScreenWidthPixels(context) ?: return
        // Only on screens at least ctaSmallestScreenWidth wide is the CTA forced to ctaMaxWidth,
        // keeping the height it was just measured with.
        if (screenWidth >= ctaSmallestScreenWidth) {
            ViewMeasureUtils.measureExactly(
                ctaButton, ctaMaxWidth, ctaButton.measuredHeight
            )
        }
    }

}
