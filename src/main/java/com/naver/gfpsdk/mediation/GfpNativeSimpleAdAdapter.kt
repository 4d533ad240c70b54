/*
 * An abstract base adapter that connects a mediated native simple ad to the SDK's listener
 * callbacks and event reporting. A caller starts with requestAd, which stores the request options
 * and listener and then runs internalRequestAd; preRequestAd checks that both were set. The
 * provider then drives the adapter through the NativeSimpleApi.Callback methods, which forward to
 * adLoaded, adAttached, trackViewSuccess, untrackView and the error path. Most lifecycle methods
 * fire events and notify the listener only while activityShown is true, but load reporting and
 * errors are not gated this way. destroy drops the listener, the resolve result and the tracked
 * view.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import ad.AdLoadResult
import ad.AdParam
import callback.CompletionCallback
import ad.ExpandableAdEvent
import ad.RequestOptions
import ad.mediation.AdType
import ad.mediation.NativeSimpleAdMutableParam
import app.toolkit.Preconditions2
import java.lang.ref.WeakReference

abstract class GfpNativeSimpleAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpAdAdapter(context, adParam, ad, eventReporter, extraParameters), NativeSimpleApi.Callback {

    /**
     * Set by requestAd and cleared by destroy. Read it through getAdapterListener, which never
     * returns null.
     */
    @JvmField
    var adapterListener: NativeSimpleAdapterListener? = null

    /**
     * Assigned once in init, from the extras bundle or a default instance.
     */
    protected var autoPlayConfig: AutoPlayConfig

    /**
     * Attached to the load, attach, impression, click and error queries. The muted and privacy
     * queries always send null instead, and after destroy it is null everywhere.
     */
    var resolveResult: NativeAdResolveResult? = null
    /**
     * Weak, so the adapter does not keep the ad view alive. It is set in onTrackViewSuccess and
     * cleared in onUntrackView and destroy.
     */
    var trackedView: WeakReference<View>? = null

    protected var nativeSimpleAdOptions: RequestOptions? = null

    @JvmField
    protected var userShowInterestListener: CompletionCallback? = null

    // Falls back to a no-op listener when none has been set.
    open fun getAdapterListener(): NativeSimpleAdapterListener {
        // The no-op fallback is stored into adapterListener, so later calls reuse it until
        // requestAd replaces it. After destroy, the next call builds a fresh one.
        var listener = adapterListener
        if (listener == null) {
            listener = object : NativeSimpleAdapterListener {
                override fun onAdClicked(adapter: GfpNativeSimpleAdAdapter) {}

                override fun onAdImpression(adapter: GfpNativeSimpleAdAdapter) {}

                override fun onAdLoaded(adapter: GfpNativeSimpleAdAdapter, api: NativeSimpleApi) {}

                override fun onAdMuted(adapter: GfpNativeSimpleAdAdapter) {}

                override fun onAdRendered(adapter: GfpNativeSimpleAdAdapter) {}

                override fun onExpandableAdEvent(
                    adapter: GfpNativeSimpleAdAdapter,
                    expandableAdEvent: ExpandableAdEvent
                ) {}

                override fun onLoadError(adapter: GfpNativeSimpleAdAdapter, error: GfpError) {}

                override fun onStartError(adapter: GfpNativeSimpleAdAdapter, error: GfpError) {}
            }
            adapterListener = listener
        }
        return listener
    }

    /**
     * Always returns null, regardless of the userShowInterestListener field.
     */
    override fun getUserShowInterestListener(): CompletionCallback? {
        return null
    }

    init {
        var config: AutoPlayConfig? = null
        // If the key is missing or maps to null, config stays null and a default AutoPlayConfig is
        // used.
        if (extraParameters.containsKey("video_auto_play_config")) {
            config = extraParameters.getParcelable<AutoPlayConfig>("video_auto_play_config")
        }
        autoPlayConfig = config ?: AutoPlayConfig()
    }

    fun requestAd(
        mutableParam: NativeSimpleAdMutableParam,
        adapterListener: NativeSimpleAdapterListener
    ) {
        // Options and listener must be stored before internalRequestAd, because preRequestAd
        // checks both during that request.
        nativeSimpleAdOptions = mutableParam.requestOptions
        // Resets any click handler left from an earlier request on this adapter.
        clickHandler = null
        this.adapterListener = adapterListener
        // The !! throws NullPointerException when the param carries no request options, before any
        // request starts. Background observing is switched on exactly when multiple images are
        // requested.
        activateObservingOnBackground = nativeSimpleAdOptions!!.requestMultipleImages
        internalRequestAd()
    }

    @Throws(Exception::class)
    override fun preRequestAd() {
        // Runs the base checks first, then guards that requestAd supplied the options and the
        // listener.
        super.preRequestAd()
        Preconditions2.checkNotNull(
            nativeSimpleAdOptions,
            "Native simple ad options is null."
        )
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    open fun startTrackingView() {
        AdsLog.info(TAG4, createEventLogMessage("startTrackingView"))

        // The RENDERED state is saved only while activityShown is true. Otherwise the call is just
        // logged.
        if (activityShown) {
            saveState(AdapterState.RENDERED)
        }
    }

    open fun trackViewSuccess(adView: View) {
        AdsLog.info(TAG4, createEventLogMessage("trackViewSuccess"))

        if (activityShown) {
            // The TRACKED_VIEW event is fired before the view observer starts on the given view.
            fireEvent(AdapterEventType.TRACKED_VIEW, null)
            startViewObserver(adView)
        }
    }

    open fun untrackView() {
        AdsLog.info(TAG4, createEventLogMessage("untrackView"))

        if (activityShown) {
            // The observer is paused before UNTRACKED_VIEW is fired, the reverse order of
            // trackViewSuccess.
            pauseViewObserver()
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null)
        }
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun onTrackViewSuccess(adView: View) {
        trackViewSuccess(adView)
        // The view is remembered even when trackViewSuccess skipped its work because activityShown
        // was false.
        trackedView = WeakReference(adView)
    }

    override fun onUntrackView() {
        untrackView()
        // Runs only if a view was tracked. The reference is cleared, then dropped.
        trackedView?.run {
            clear()
            trackedView = null
        }
    }

    override fun onPrepared(api: NativeSimpleApi) {
        adLoaded(api)
    }

    override fun onAttached() {
        adAttached()
    }

    /**
     * Logs the error's code, sub-code and message, then passes it to adError for the base class to
     * handle.
     */
    override fun onApiError(error: GfpError) {
        AdsLog.warn(
            TAG4,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            error.errorCode, error.errorSubCode, error.errorMessage
        )
        adError(error)
    }

    override fun destroy() {
        // The base cleanup runs first. The listener and resolve result are then dropped, so later
        // callbacks reach only a new no-op listener.
        super.destroy()
        adapterListener = null
        resolveResult = null
        trackedView?.run {
            val view = get()
            // A tracked ViewGroup has its children removed. A view that was already collected
            // comes back null and is skipped.
            if (view is ViewGroup) {
                view.removeAllViews()
            }
            clear()
            trackedView = null
        }
    }

    /**
     * Not gated by activityShown, and every query field is null.
     */
    fun lazyRenderMediaFailed() {
        fireEvent(
            AdapterEventType.LAZY_RENDER_MEDIA_FAILED, EventReporterQueries(
                adType = null,
                adErrorTypeOrNull = null,
                adLoadErrorOrNull = null,
                adLoadResult = null,
                adLoadSuccessTime = null,
                adRequestTimeOrZero = null,
                resolveResult = null,
                resolveTypeLocationVersion = null,
                echoedSessionIdOrNull = null,
            )
        )
    }

    fun adLoaded(nativeSimpleApi: NativeSimpleApi) {
        AdsLog.info(TAG4, createEventLogMessage("adLoaded"))

        // The LOADED state and the listener call depend on activityShown, but the load queries
        // below are sent in every case.
        if (activityShown) {
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this, nativeSimpleApi)
        }

        // Reports a NATIVE, NORMAL load with the ack impression time. Bundle.getLong returns 0
        // when "adcall_response_time" is absent.
        eventReporter.sendQueries(
            EventReporterQueries(
                adType = AdType.NATIVE,
                adErrorTypeOrNull = null,
                adLoadErrorOrNull = null,
                adLoadResult = AdLoadResult.NORMAL,
                adLoadSuccessTime = getAckImpressionTimeMillis(),
                adRequestTimeOrZero = extraParameters.getLong("adcall_response_time"),
                resolveResult = resolveResult,
                resolveTypeLocationVersion = null,
                echoedSessionIdOrNull = null,
            )
        )
    }

    open fun adAttached() {
        AdsLog.info(TAG4, createEventLogMessage("adAttached"))

        if (activityShown) {
            // The ATTACHED event carries the NATIVE type and the current resolve result, and no
            // listener is called.
            fireEvent(
                AdapterEventType.ATTACHED, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = resolveResult,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )
        }
    }

    fun adRequested() {
        AdsLog.info(TAG4, createEventLogMessage("adRequested"))

        if (activityShown) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null)
        }
    }

    open fun adRenderedImpression() {
        AdsLog.info(TAG4, createEventLogMessage("adRenderedImpression"))

        if (activityShown) {
            // The rendered-impression event is fired first, then onAdRendered. Both are skipped
            // unless activityShown is true.
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = resolveResult,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )

            getAdapterListener().onAdRendered(this)
        }
    }

    open fun adViewableImpression() {
        AdsLog.info(TAG4, createEventLogMessage("adViewableImpression"))

        if (activityShown) {
            // The viewable-impression event precedes onAdImpression, in the same order as the
            // rendered case.
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = resolveResult,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )

            getAdapterListener().onAdImpression(this)
        }
    }

    /**
     * Final, so subclasses cannot bypass adViewableImpression when the view becomes active.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * Final. The base click handling runs before the CLICKED event and the listener, and only
     * while activityShown is true.
     */
    final override fun adClicked() {
        AdsLog.info(TAG4, createEventLogMessage("adClicked"))

        if (activityShown) {
            super.adClicked()

            fireEvent(
                AdapterEventType.CLICKED, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = resolveResult,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )

            getAdapterListener().onAdClicked(this)
        }
    }

    fun adMuted() {
        AdsLog.info(TAG4, createEventLogMessage("adMuted"))

        if (activityShown) {
            // Unlike the other reported events, muted sends no resolve result.
            fireEvent(
                AdapterEventType.MUTED, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = null,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )

            getAdapterListener().onAdMuted(this)
        }
    }

    fun expandableAdEventFired(expandableAdEvent: ExpandableAdEvent) {
        // The event type's name is appended directly to the log message.
        AdsLog.info(
            TAG4,
            createEventLogMessage("expandableAdEvent") + expandableAdEvent.type.name
        )

        if (activityShown) {
            getAdapterListener().onExpandableAdEvent(this, expandableAdEvent)
        }
    }

    fun privacyClicked() {
        AdsLog.info(TAG4, createEventLogMessage("privacyClicked"))

        if (activityShown) {
            // Only reported as an event. No listener method exists for privacy clicks.
            fireEvent(
                AdapterEventType.PRIVACY_CLICKED, EventReporterQueries(
                    adType = AdType.NATIVE,
                    adErrorTypeOrNull = null,
                    adLoadErrorOrNull = null,
                    adLoadResult = null,
                    adLoadSuccessTime = null,
                    adRequestTimeOrZero = null,
                    resolveResult = null,
                    resolveTypeLocationVersion = null,
                    echoedSessionIdOrNull = null,
                )
            )
        }
    }

    override fun adStartError(error: GfpError) {
        // Not gated by activityShown. The error and the start-error time are reported, then the
        // listener, or its no-op fallback, is always told.
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR, EventReporterQueries(
                adType = null,
                adErrorTypeOrNull = null,
                adLoadErrorOrNull = error,
                adLoadResult = null,
                adLoadSuccessTime = getStartErrorTimeMillis(),
                adRequestTimeOrZero = extraParameters.getLong("adcall_response_time"),
                resolveResult = resolveResult,
                resolveTypeLocationVersion = null,
                echoedSessionIdOrNull = null,
            )
        )

        getAdapterListener().onStartError(this, error)
    }

    override fun adLoadError(error: GfpError) {
        // Mirrors adStartError but uses the load-error time and calls onLoadError.
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR, EventReporterQueries(
                adType = null,
                adErrorTypeOrNull = null,
                adLoadErrorOrNull = error,
                adLoadResult = null,
                adLoadSuccessTime = getLoadErrorTimeMillis(),
                adRequestTimeOrZero = extraParameters.getLong("adcall_response_time"),
                resolveResult = resolveResult,
                resolveTypeLocationVersion = null,
                echoedSessionIdOrNull = null,
            )
        )

        getAdapterListener().onLoadError(this, error)
    }

    companion object {
        /**
         * Log tag used by every AdsLog call in this adapter.
         */
        const val TAG4: String = "GfpNativeSimpleAdAdapter"
    }
}
