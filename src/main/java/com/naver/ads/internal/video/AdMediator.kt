/*
 * Coordinates video ad playback between a scheduler that delivers loaded ads, a playback wrapper
 * that plays linear media, and the ad and end-card views. Loaded ads wait in a queue; pollNextAd
 * takes the first one whose pod offset fits the current content progress, loadAd makes it current
 * and wires its views and listeners, and player callbacks then drive playerState, progress polling
 * and tracking. Finishing, skipping or failing an ad goes through showEndCard or advanceToNextAd,
 * which loads the next due ad or asks the scheduler for more. The scheduler only reports here once
 * initialize registers this class; reset returns everything to the unregistered state.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.naver.ads.AdsLog
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.PlaybackWrapper
import com.naver.ads.video.player.VideoAdPlayer
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.SelectedAd
import logging.NeloErrorContext
import ads.vast.model.ResolvedAdMediaInfo
import app.report.ErrorReporter
import app.toolkit.ClickHandler
import app.toolkit.Debouncer
import app.toolkit.DelayedCallbackScheduler
import video.ads.AdError2
import video.AdEvent
import video.ads.AdEventType
import video.ads.AdInitSettings
import video.AdLoadError
import video.ErrorType
import video.ads.PlaybackError
import video.ads.PlayerState
import video.ads.VastErrorCode
import video.ads.VideoProgressUpdate
import ads.video.AdContent
import ads.video.AdResponse
import ads.video.AdState
import ads.video.AdViewBase
import ads.video.BaseAd
import ads.video.CompanionAdEvent
import ads.video.CompanionAdViewGroup
import ads.video.VideoAdDisplayContainer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as both the media player's listener and the scheduler's listener. Its state is mutated from
 * player, view and scheduler callbacks, and its timers run on the main looper.
 */
internal class AdMediator(
    private val context: Context,
    private val adsScheduler: AdsScheduler,
    private val adsRequest: VideoAdsRequest,
    adDisplayContainer: VideoAdDisplayContainer
) : VideoAdPlayer.Listener,
    AdsScheduler.Listener {

    companion object {
        /**
         * Width of the window after a positive pod offset in which an ad stays due. For example,
         * an offset of 30000 makes the ad eligible for content progress from 30000 to 40000
         * inclusive.
         */
        const val AD_TOLERANCE_MS = 10 * 1000L
        const val PROGRESS_STEP_MS = 100L
        const val MILLIS_PER_SECOND = 1000L
        const val LOG_TAG = "n1"
    }

    /**
     * Receives every VideoAd built by dispatchToListener, and errors that handleError neither logs
     * nor recovers from.
     */
    interface AdsEventListener {
        fun onAdEvent(adEvent: AdEvent)
        fun onAdError(adError: AdError2)
    }

    /**
     * When true, start only plays an already loaded ad, linear ads request a content pause,
     * non-linear ads may render, and content-resume events can be sent.
     */
    private val isContentAdsRequest = adsRequest.inStreamAd
    private val adContainer = adDisplayContainer.adContainer
    private val videoPlayback = adDisplayContainer.adPlayer
    private val companionAdSlot = adDisplayContainer.companionAdSlot

    /**
     * Lets only the first start after construction or reset do any work.
     */
    private var isStarted = AtomicBoolean(false)
    /**
     * Changed only through setPlayerState, so each change refreshes the views.
     */
    private var playerState = PlayerState.STATE_NONE

    /**
     * Loaded ads in arrival order; entries leave only through pollNextAd or reset.
     */
    private val pendingAds = mutableListOf<BaseSelectedAd.OptimizedSelectedAd<*>>()
    private var currentAd: BaseSelectedAd.OptimizedSelectedAd<*>? = null
    private var renderingOptions: AdInitSettings = AdInitSettings()

    /**
     * Bound to the main looper, so timeout and progress callbacks run on the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val timer = DelayedCallbackScheduler(handler)
    /**
     * Runs refreshUi through the debouncer; it is scheduled on play and resume and cancelled on
     * pause, end and reset.
     */
    private val progressPoller = Debouncer(handler, Runnable { refreshUi() })
    private var adEventListener: AdsEventListener? = null

    private var adView: AdViewBase? = null
    private var endCardView: CompanionAdViewGroup? = null

    /**
     * Set once refreshUi sees progress past the skip offset; it is cleared by skip or by
     * advanceToNextAd, so each ad raises SKIPPABLE_STATE_CHANGED at most once.
     */
    private val skippableStateShown = AtomicBoolean(false)
    /**
     * Set by onContentComplete and read by isEligible.
     */
    private val contentComplete = AtomicBoolean(false)
    /**
     * Toggled by pause when the current ad is not linear. While it is set, onAdLoaded queues ads
     * without refreshing or announcing them.
     */
    private var isPausedForAd = AtomicBoolean(false)

    /**
     * Builds the ad view from the options' factory and adds it to the container. Only after that
     * does it register with the scheduler, so loaded ads can be reported to a view that exists.
     */
    fun initialize(adsRenderingOptions: AdInitSettings, callback: AdsEventListener) {
        this.renderingOptions = adsRenderingOptions
        this.adEventListener = callback
        val adView = adsRenderingOptions.adViewFactory.create(context)
        this.adContainer.addView(adView)
        this.adView = adView
        adsScheduler.listener = this
        adsScheduler.updateRenderingOptions(adsRenderingOptions)
    }

    /**
     * Identical states are ignored, so repeated calls do not redraw the views.
     */
    private fun setPlayerState(value: PlayerState) {
        if (playerState != value) {
            playerState = value
            refreshUi()
        }
    }

    /**
     * Drops the end card view only when it has no end card, so a pending end card survives for
     * showEndCard. Cancels the media-load timeout. For linear ads it also stops the media and
     * unregisters this callback; non-linear ads only get the state and timer changes.
     */
    fun stopAd() {
        setPlayerState(PlayerState.STATE_NONE)
        if (!hasEndCard()) {
            endCardView?.destroy()
            endCardView = null
        }
        timer.cancel()
        (currentAd as? LinearSelectedAd)?.apply {
            val wrapper = videoPlayback as PlaybackWrapper
            wrapper.stopAd(mediaInfo())
            wrapper.removeCallback(this@AdMediator)
        }
    }

    /**
     * Returns false when no end card view exists.
     */
    private fun hasEndCard() = endCardView?.hasEndCard() ?: false

    /**
     * Stops first. SKIPPED is dispatched only if the skippable state had been shown, and then the
     * end card is shown or the mediator moves to the next ad.
     */
    private fun skip() {
        stopAd()
        if (skippableStateShown.compareAndSet(true, false)) {
            currentAd?.also {
                dispatchAdEvent(it, AdEventType.SKIPPED)
            }
        }
        showEndCard()
    }

    /**
     * A value of zero or less disables the timeout armed in onBuffering.
     */
    fun getMediaLoadTimeoutMillis() = renderingOptions.mediaLoadTimeoutMillis

    /**
     * For in-stream requests, currentAd is expected to have been loaded already through onAdLoaded
     * and refreshUi, so only playAd is called. Otherwise the first due pending ad is loaded. The
     * early return still leaves isStarted set.
     */
    fun start() {
        if (isStarted.compareAndSet(false, true)) {
            if (isContentAdsRequest) {
                (currentAd as? LinearSelectedAd)?.let { ad ->
                    (videoPlayback as PlaybackWrapper).playAd(ad.mediaInfo())
                } ?: run {
                    AdsLog.warn(LOG_TAG, "No playable ad.")
                }
            } else {
                if (currentAd != null) {
                    AdsLog.error(LOG_TAG, "There is already an ad in play.")
                    return
                }
                pollNextAd()?.also { adWithTracker ->
                    loadAd(adWithTracker)
                }
            }
        }
    }

    /**
     * For a linear ad it pauses the media. Otherwise it toggles isPausedForAd: the first call sets
     * the flag, and the next call clears it and announces the next due ad as LOADED again. Every
     * path cancels the timeout and the poller.
     */
    private fun pause() {
        val ad = currentAd
        if (ad is LinearSelectedAd) {
            (videoPlayback as PlaybackWrapper).pauseAd(ad.mediaInfo())
        } else if (isPausedForAd.compareAndSet(true, false)) {
            peekNextAd()?.let { nextAd ->
                dispatchAdEvent(nextAd, AdEventType.LOADED)
            }
        } else {
            isPausedForAd.set(true)
        }
        timer.cancel()
        progressPoller.cancel()
    }

    /**
     * A linear ad resumes unless its media has ended. Otherwise, if paused for an ad, the flag is
     * cleared and the next due ad is announced as LOADED.
     */
    private fun resume() {
        val ad = currentAd
        if (ad is LinearSelectedAd) {
            val wrapper = (videoPlayback as PlaybackWrapper)
            if (!wrapper.hasEnded()) {
                wrapper.playAd(ad.mediaInfo())
            }
        } else if (isPausedForAd.compareAndSet(true, false)) {
            peekNextAd()?.let { nextAd ->
                dispatchAdEvent(nextAd, AdEventType.LOADED)
            }
        }
    }

    /**
     * Acts only on linear ads: it seeks the media to zero and plays it again.
     */
    private fun rewind() {
        currentAd?.also { ad ->
            if (ad is LinearSelectedAd) {
                val wrapper = (videoPlayback as PlaybackWrapper)
                wrapper.seekTo(ad.mediaInfo(), 0L)
                wrapper.playAd(ad.mediaInfo())
            }
        }
    }

    /**
     * Asks an existing end card view to show its end card. The callback destroys the view, reports
     * a non-null event as a companion failure, and then advances. Without a view it advances at
     * once.
     */
    private fun showEndCard() {
        endCardView?.also { companionAdView ->
            companionAdView.showEndCardIfHasEndCard { event ->
                getEndCardView()?.destroy()
                endCardView = null
                if (event != null) {
                    handleError(
                        getCurrentAd(),
                        PlaybackError(event.errorCode, "Failed to load companion ad."),
                        event.companion
                    )
                }
                advanceToNextAd()
            }
        } ?: run {
            advanceToNextAd()
        }
    }

    /**
     * Detaches the finished ad's listener so its late events are not dispatched, and clears the
     * skip flag. It then loads the next due ad or, if none is due, asks the scheduler to schedule
     * one.
     */
    private fun advanceToNextAd() {
        currentAd?.setEventListener(null)
        currentAd = null
        skippableStateShown.set(false)
        val nextAd = pollNextAd()
        if (nextAd != null) {
            loadAd(nextAd)
        } else {
            adsScheduler.scheduleNextAd()
        }
    }

    /**
     * When no ad is current, this first loads the next due ad; that is how ads queued by
     * onAdLoaded get started. Linear ads report their own progress, and AD_PROGRESS is dispatched
     * on every refresh. Non-linear ads use content progress. The views always receive the state,
     * progress and mute flag.
     */
    private fun refreshUi() {
        var contentProgress = VideoProgressUpdate.UNSET

        if (currentAd == null) {
            pollNextAd()?.apply {
                loadAd(this)
            }
        }

        currentAd?.also { ad ->
            if (ad is LinearSelectedAd) {
                val adProgress = getAdProgress()
                // The comparison is strict. With a skipOffset of 5000, progress of 5100 fires the
                // event and progress of exactly 5000 does not. An offset of zero or less never
                // fires it.
                if (ad.skipOffset > 0L
                    && adProgress.currentTimeMillis > ad.skipOffset
                    && skippableStateShown.get().not()
                ) {
                    skippableStateShown.set(true)
                    dispatchAdEvent(ad, AdEventType.SKIPPABLE_STATE_CHANGED)
                }
                dispatchAdEvent(ad, AdEventType.AD_PROGRESS)
                contentProgress = adProgress
            } else if (ad is NonLinearSelectedAd) {
                contentProgress = getContentProgress()
            }
            // Ads that are neither linear nor non-linear are tracked with UNSET progress.
            ad.trackProgress(ad.creative(), contentProgress, emptyMap())
        }

        adView?.update(playerState, contentProgress, (videoPlayback as PlaybackWrapper).isMuted())
        endCardView?.update(playerState, contentProgress, (videoPlayback as PlaybackWrapper).isMuted())
    }

    /**
     * Removes and returns the first eligible ad. Ineligible ads before it stay queued in their
     * order.
     */
    private fun pollNextAd(): BaseSelectedAd.OptimizedSelectedAd<*>? {
        val iterator = pendingAds.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            if (ad.isEligible()) {
                iterator.remove()
                return ad
            }
        }
        return null
    }

    /**
     * Uses the same selection as pollNextAd but leaves the queue unchanged.
     */
    private fun peekNextAd(): BaseSelectedAd.OptimizedSelectedAd<*>? {
        return pendingAds.firstOrNull { it.isEligible() }
    }

    // an ad is due when content progress is within the tolerance after its offset;
    // a negative offset means after the content has completed
    private fun BaseSelectedAd.OptimizedSelectedAd<*>.isEligible(): Boolean {
        val contentProgressMillis = getContentProgress().currentTimeMillis
        val offsetMillis = this.adPodInfo.timeOffsetMillis
        // An offset of zero is due regardless of content progress.
        if (offsetMillis == 0L) {
            return true
        }
        if (offsetMillis > 0L) {
            // For example, with an offset of 60000, progress 59999 and 70001 are not due, while
            // 60000 through 70000 are; ads that are not due stay pending.
            return contentProgressMillis in offsetMillis..(offsetMillis + AD_TOLERANCE_MS)
        }
        return contentComplete.get()
    }

    /**
     * The flag is set before advancing so that the poll in advanceToNextAd already sees
     * negative-offset ads as due.
     */
    fun onContentComplete() {
        contentComplete.set(true)
        advanceToNextAd()
    }

    /**
     * Ignored while an ad is current. A content resume is requested only for in-stream requests
     * before content completes and while the state is not NONE; ALL_ADS_COMPLETED always follows.
     */
    override fun onAllAdsCompleted() {
        if (currentAd == null) {
            if (isContentAdsRequest && !contentComplete.get() && playerState != PlayerState.STATE_NONE) {
                dispatchToListener(
                    null,
                    AdEventType.CONTENT_RESUME_REQUESTED,
                    emptyMap()
                )
            }
            dispatchToListener(
                null,
                AdEventType.ALL_ADS_COMPLETED,
                emptyMap()
            )
        }
    }

    /**
     * Unless paused for an ad, refreshUi may load this ad at once if nothing is current and it is
     * due. LOADED is dispatched after that.
     */
    override fun onAdLoaded(adWithTracker: BaseSelectedAd.OptimizedSelectedAd<*>) {
        pendingAds.add(adWithTracker)
        if (isPausedForAd.get().not()) {
            refreshUi()
            dispatchAdEvent(adWithTracker, AdEventType.LOADED)
        }
    }

    /**
     * While an ad plays, the failure is only tracked, logged and followed by a request for the
     * next ad, so playback is not interrupted. With no current ad it goes through handleError's
     * policy.
     */
    override fun onAdLoadError(
        adWithTracker: BaseSelectedAd.FailedSelectedAd?,
        error: AdLoadError
    ) {
        if (currentAd != null) {
            adWithTracker?.apply {
                this.trackError(this.resolvedCreative(), mapOf("ERRORCODE" to error.code.value.toString()))
            }
            dispatchToListener(adWithTracker, AdEventType.LOG, buildErrorParams(error))
            adsScheduler.scheduleNextAd()
        } else {
            handleError(adWithTracker, error)
        }
    }

    /**
     * currentAd is set before the views are initialized, so their callbacks see this ad. A linear
     * ad registers this class with the player before loading its media, so onPrepared and
     * onBuffering reach here. Non-linear ads outside in-stream requests are reported as rendering
     * failures.
     */
    private fun loadAd(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>
    ) {
        currentAd = ad
        initializeResolvedAdViewIfPossible(ad)
        initializeCompanionAdViewIfPossible(ad)
        ad.setEventListener { adEventType ->
            dispatchAdEvent(ad, adEventType)
        }
        if (ad is LinearSelectedAd) {
            if (isContentAdsRequest) {
                dispatchAdEvent(ad, AdEventType.CONTENT_PAUSE_REQUESTED)
            }
            val wrapper = videoPlayback as PlaybackWrapper
            wrapper.addCallback(this)
            wrapper.loadAd(ad.mediaInfo(), ad.adPodInfo)
        } else if (ad is NonLinearSelectedAd) {
            if (!isContentAdsRequest) {
                handleError(
                    ad,
                    PlaybackError(
                        VastErrorCode.NON_LINEAR_AD_RENDERING_FAILED,
                        "Unable to display NonLinearAd because content progress provider is null."
                    ),
                    ad.creative()
                )
            }
        }
    }

    /**
     * Runs tracking for a few event types, then always forwards the event, even when ad is null.
     */
    private fun dispatchAdEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>?,
        adEventType: AdEventType,
        adData: Map<String, String> = emptyMap(),
    ) {
        if (ad != null) {
            // event types are matched by their ordinal
            when (adEventType.ordinal) {
                // Ordinals follow AdEventType's declaration order. Only these four values trigger
                // tracking; other types are only forwarded.
                2 -> {
                    ad.trackCreativeView(ad.creative())
                }

                16 -> {
                    ad.trackClick(ad.creative())
                }

                1 -> {
                    ad.trackImpression(ad.creative())
                }

                3 -> {
                    ad.trackStart(ad.creative())
                }

                else -> {}
            }
        }
        dispatchToListener(
            ad,
            adEventType,
            adData
        )
    }

    /**
     * Routes view events by subtype; types outside these four are ignored.
     */
    private fun dispatchResolvedEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>,
        event: AdContent
    ) {
        when (event) {
            is AdState -> {
                handlePlayerEvent(ad, event)
            }

            is AdResponse -> {
                handleNonLinearEvent(ad, event)
            }

            is CompanionAdEvent -> {
                handleCompanionEvent(ad, event)
            }

            is BaseAd -> {
                handleIconEvent(ad, event)
            }
        }
    }

    /**
     * Each user action is tracked, dispatched, and then applied to the player or the queue.
     */
    private fun handlePlayerEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>,
        playerEvent: AdState
    ) {
        when (playerEvent) {
            is AdState.Muted -> {
                ad.trackMute(ad.creative())
                dispatchAdEvent(ad, AdEventType.MUTE_CLICKED)
                (videoPlayback as PlaybackWrapper).setMuted(true)
            }

            is AdState.Unmuted -> {
                ad.trackUnmute(ad.creative())
                dispatchAdEvent(ad, AdEventType.UNMUTE_CLICKED)
                (videoPlayback as PlaybackWrapper).setMuted(false)
            }

            is AdState.Pause -> {
                ad.trackPause(ad.creative())
                dispatchAdEvent(ad, AdEventType.PAUSE_CLICKED)
                pause()
            }

            is AdState.Resume -> {
                ad.trackResume(ad.creative())
                dispatchAdEvent(ad, AdEventType.RESUME_CLICKED)
                resume()
            }

            is AdState.Skip -> {
                // The skip is tracked only after the skippable state was shown, but skip runs in
                // either case.
                if (skippableStateShown.get()) {
                    ad.trackSkip(ad.creative())
                }
                skip()
            }

            is AdState.Click -> {
                // The URL is read only when useVideoClicksTag is set. A missing or blank URL
                // yields AD_CLICKED_BUT_NOT_WORK, and AD_CLICKED is sent only when the click
                // handler returns true.
                val clickTrackingUrl = if (adsRequest.useVideoClicksTag) {
                    ad.creative().clickThroughUrlTemplate
                } else {
                    null
                }
                if (clickTrackingUrl.isNullOrBlank()) {
                    dispatchAdEvent(ad, AdEventType.AD_CLICKED_BUT_NOT_WORK)
                } else {
                    val clicked = getRenderingCallback().handleClick(context, clickTrackingUrl)
                    if (clicked) {
                        dispatchAdEvent(ad, AdEventType.AD_CLICKED)
                    }
                }
            }

            is AdState.Close -> {
                // Uses currentAd rather than the ad the view was bound to.
                dispatchAdEvent(currentAd, AdEventType.AD_CLOSE_REQUESTED)
            }

            is AdState.Rewind -> {
                ad.trackRewind(ad.creative())
                dispatchAdEvent(ad, AdEventType.REWIND_CLICKED)
                rewind()
            }
        }
    }

    /**
     * Only the Unavailable response is acted on, and it carries no error code.
     */
    private fun handleNonLinearEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>,
        nonLinearEvent: AdResponse
    ) {
        when (nonLinearEvent) {
            is AdResponse.Unavailable -> {
                // a failed non-linear ad is reported through handleError
                handleError(ad, PlaybackError(null, "Failed to load Non linear ad."), ad.creative())
            }
        }
    }

    private fun handleCompanionEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>,
        companionEvent: CompanionAdEvent
    ) {
        when (companionEvent) {
            is CompanionAdEvent.AdRendered -> {
                // Binds the end card view to the companion that was rendered.
                endCardView?.initialize(
                    companionEvent.companion,
                    adsRequest,
                    renderingOptions
                )
            }

            is CompanionAdEvent.AdClicked -> {
                ad.trackClick(companionEvent.companion)
                (companionAdSlot as? ScrollToHandler)?.getClickListeners()?.forEach {
                    it.onCompanionClick()
                }
            }

            is CompanionAdEvent.AdLoaded -> {
                ad.trackCreativeView(companionEvent.companion)
            }

            is CompanionAdEvent.EndCardClicked -> {
                // Ignored without an end card. Otherwise it stops playback, drops the view, tracks
                // a close and moves on.
                if (hasEndCard()) {
                    setPlayerState(PlayerState.STATE_NONE)
                    endCardView?.apply {
                        destroy()
                    }
                    endCardView = null
                    ad.trackClose(ad.creative())
                    advanceToNextAd()
                }
            }

            is CompanionAdEvent.AdFailed -> {
                // The view is dropped before the error is reported, so any advance from
                // handleError starts without it.
                endCardView?.apply {
                    destroy()
                }
                endCardView = null
                handleError(
                    ad,
                    PlaybackError(companionEvent.errorCode, "Failed to load companion ad."),
                    companionEvent.companion
                )
            }
        }
    }

    /**
     * Every icon event leads to one trackIconEvent call on the ad.
     */
    private fun handleIconEvent(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>,
        iconEvent: BaseAd
    ) {
        ad.trackIconEvent()
    }

    /**
     * Acts only when the ad has companions. With a slot, the factory builds the end card view, its
     * events are routed through dispatchResolvedEvent, and an AdError2 thrown by the factory goes
     * to handleError.
     */
    private fun initializeCompanionAdViewIfPossible(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>
    ) {
        if ((ad.companions()).isNotEmpty()) {
            companionAdSlot?.also { slot ->
                try {
                    val endcardView = renderingOptions.companionAdViewFactory.create(
                        context,
                        slot,
                        ad.companions()
                    )
                    endCardView = endcardView
                    endcardView.setEventListener { event ->
                        dispatchResolvedEvent(ad, event)
                    }
                } catch (e: AdError2) {
                    handleError(ad, e)
                }
                return
            }
            // Without a slot, an error is raised only if some companion is required as ALL or ANY;
            // optional companions are simply not shown.
            ad.companions().let {
                it.filter { companion ->
                    (companion.required == ResolvedCompanion.Required.ALL
                        || companion.required == ResolvedCompanion.Required.ANY)
                }.apply {
                    if (isNotEmpty()) {
                        handleError(
                            ad,
                            PlaybackError(
                                VastErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED,
                                "Failed to display required companion."
                            )
                        )
                    }
                }
            }
        }
    }

    private fun initializeResolvedAdViewIfPossible(
        ad: BaseSelectedAd.OptimizedSelectedAd<*>
    ) {
        // Rebinds the existing view to the new ad. The listener is set before initialize, so
        // events raised during setup route to this ad.
        adView?.also { adView ->
            adView.setEventListener { event ->
                dispatchResolvedEvent(ad, event)
            }
            adView.initialize(ad, adsRequest, renderingOptions)
        }
    }

    /**
     * Cancels the buffering timeout. The state becomes PAUSED unless the media has already ended.
     */
    override fun onPrepared(adMediaInfo: ResolvedAdMediaInfo) {
        timer.cancel()
        val wrapper = (videoPlayback as PlaybackWrapper)
        val playerState = if (wrapper.hasEnded()) {
            PlayerState.STATE_ENDED
        } else {
            PlayerState.STATE_PAUSED
        }
        setPlayerState(playerState)
        dispatchAdEvent(currentAd, AdEventType.MEDIA_LOADED)
    }

    /**
     * With a timeout of 8000, onMediaLoadTimeout runs 8 seconds later unless onPrepared or stopAd
     * cancels the timer first.
     */
    override fun onBuffering(adMediaInfo: ResolvedAdMediaInfo) {
        setPlayerState(PlayerState.STATE_NONE)
        if (getMediaLoadTimeoutMillis() > 0L) {
            timer.schedule(
                getMediaLoadTimeoutMillis()
            ) {
                onMediaLoadTimeout()
            }
        }
        dispatchAdEvent(currentAd, AdEventType.AD_BUFFERING)
    }

    /**
     * Stops playback first, then reports VAST_MEDIA_LOAD_TIMEOUT with the configured millisecond
     * value, but only for linear ads.
     */
    private fun onMediaLoadTimeout() {
        stopAd()
        (currentAd as? LinearSelectedAd)?.let {
            val message = "Media file loading reached a " +
                "timeout of ${getMediaLoadTimeoutMillis()} ms."
            handleError(
                it,
                AdLoadError(VastErrorCode.VAST_MEDIA_LOAD_TIMEOUT, message),
                currentAd?.creative()
            )
        }
    }

    /**
     * Starts progress polling, which keeps the views and tracking up to date.
     */
    override fun onPlay(adMediaInfo: ResolvedAdMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING)
        progressPoller.schedule()
    }

    override fun onResume(adMediaInfo: ResolvedAdMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING)
        progressPoller.schedule()
        dispatchAdEvent(currentAd, AdEventType.RESUMED)
    }

    override fun onPause(adMediaInfo: ResolvedAdMediaInfo) {
        setPlayerState(PlayerState.STATE_PAUSED)
        progressPoller.cancel()
        dispatchAdEvent(currentAd, AdEventType.PAUSED)
    }

    /**
     * Refreshes so the views show the new mute state.
     */
    override fun onMuteChanged(adMediaInfo: ResolvedAdMediaInfo, muted: Boolean) {
        dispatchAdEvent(currentAd, if (muted) AdEventType.MUTED else AdEventType.UNMUTED)
        refreshUi()
    }

    /**
     * When stopAdOnComplete is set, the ad is stopped and COMPLETED is sent; the end card, and
     * with it the advance, follows only if companionAdWillDisplayWithOutSkip is set. Otherwise the
     * ad stays in the ENDED state.
     */
    override fun onEnded(adMediaInfo: ResolvedAdMediaInfo) {
        progressPoller.cancel()
        if (renderingOptions.stopAdOnComplete) {
            stopAd()
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
            if (adsRequest.companionAdWillDisplayWithOutSkip) {
                showEndCard()
            }
        } else {
            setPlayerState(PlayerState.STATE_ENDED)
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
        }
    }

    override fun onError(adMediaInfo: ResolvedAdMediaInfo, error: PlaybackError) {
        handleError(currentAd, error, currentAd?.creative())
    }

    /**
     * Uses the same condition as onAllAdsCompleted except for the content-complete check.
     */
    override fun onContentResumeRequested() {
        if (currentAd == null && isContentAdsRequest && playerState != PlayerState.STATE_NONE) {
            dispatchToListener(
                null,
                AdEventType.CONTENT_RESUME_REQUESTED,
                emptyMap()
            )
        }
    }

    /**
     * When an ad is given, the error is tracked with an ERRORCODE macro. The code then decides
     * between logging, advancing, resuming content or surfacing the error. Independently, PLAY
     * errors on linear ads are reported with the media URL, type and delivery, with "Unknown" when
     * the delivery is null.
     */
    private fun handleError(
        ad: BaseSelectedAd<*>?,
        error: AdError2,
        resolvedCreative: ResolvedCreative? = null
    ) {
        ad?.apply {
            this.trackError(resolvedCreative, mapOf("ERRORCODE" to error.code.value.toString()))
        }
        val errorParams = buildErrorParams(error)
        // error codes matched by their ordinal that are only logged
        when (error.code.ordinal) {
            // The ordinals follow the code enum's declaration order.
            12, 13, 14, 15 -> {
                dispatchToListener(
                    currentAd,
                    AdEventType.LOG,
                    errorParams
                )
            }

            else -> {
                // The next-ad policy takes precedence over resuming content; surfacing the error
                // is the fallback.
                if (adsScheduler.shouldPlayNextAdOnError()) {
                    dispatchToListener(
                        currentAd,
                        AdEventType.LOG,
                        errorParams
                    )
                    advanceToNextAd()
                } else if (adsScheduler.shouldResumeContentOnError()) {
                    dispatchToListener(
                        currentAd,
                        AdEventType.LOG,
                        errorParams
                    )
                    dispatchToListener(
                        currentAd,
                        AdEventType.CONTENT_RESUME_REQUESTED,
                        emptyMap()
                    )
                } else {
                    notifyAdError(error)
                }
            }
        }
        if (error.playbackError == ErrorType.PLAY) {
            (ad as? LinearSelectedAd)?.mediaInfo()?.also { adMediaInfo ->
                ErrorReporter.reportErrorWithData(
                    NeloErrorContext.VIDEO_ERROR,
                    error,
                    mapOf(
                        "mediaUrl" to adMediaInfo.mediaUrl,
                        "mediaType" to adMediaInfo.mediaType,
                        "mediaDelivery" to (adMediaInfo.mediaDelivery?.name ?: "Unknown")
                    )
                )
            }
        }
    }

    /**
     * The scheduler listener is detached first so no callbacks arrive during teardown. The media
     * is stopped before the player is released. Afterwards, initialize and start can run again.
     */
    fun reset() {
        adsScheduler.listener = null
        stopAd()
        val wrapper = videoPlayback as PlaybackWrapper
        wrapper.release()
        wrapper.removeCallback(this)
        isStarted.set(false)
        setPlayerState(PlayerState.STATE_NONE)
        adContainer.removeView(adView)
        adView = null
        endCardView?.destroy()
        endCardView = null
        currentAd?.setEventListener(null)
        currentAd = null
        pendingAds.clear()
        adEventListener = null
        renderingOptions = AdInitSettings()
        timer.cancel()
        progressPoller.cancel()
        skippableStateShown.set(false)
        contentComplete.set(false)
        isPausedForAd.set(false)
    }

    private fun notifyAdError(error: AdError2) {
        adEventListener?.onAdError(error)
    }

    /**
     * The message falls back to "Unknown error." when it is null.
     */
    private fun buildErrorParams(error: AdError2) = mapOf(
        "type" to error.playbackError.name,
        "errorCode" to error.code.value.toString(),
        "errorMessage" to (error.message ?: "Unknown error."),
    )

    /**
     * Events are dropped when no listener is set.
     */
    private fun dispatchToListener(
        ad: SelectedAd<*>?,
        adEventType: AdEventType,
        adData: Map<String, String> = emptyMap()
    ) {
        val event = VideoAd(
            ad,
            adEventType,
            adData
        )
        adEventListener?.onAdEvent(event)
    }

    /**
     * Returns UNSET when there is no provider or the provider returns null.
     */
    fun getContentProgress(): VideoProgressUpdate {
        adsRequest.contentProgressProvider?.let {
            return it.getProgress() ?: VideoProgressUpdate.UNSET
        }
        return VideoProgressUpdate.UNSET
    }

    fun getAdProgress(): VideoProgressUpdate {
        return (videoPlayback as PlaybackWrapper).getAdProgress()
    }

    /**
     * Read by showEndCard's callback when it reports a companion failure.
     */
    fun getCurrentAd(): BaseSelectedAd.OptimizedSelectedAd<*>? {
        return currentAd
    }

    fun getRenderingCallback(): ClickHandler {
        return renderingOptions.clickHandler
    }

    fun getAdView() = adView

    /**
     * Read by showEndCard's callback to destroy the view before advancing.
     */
    fun getEndCardView() = endCardView
}
