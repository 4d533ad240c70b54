/*
 * Base class for native ad adapters that receives NativeNormalApi.Callback events and routes them
 * to adapter methods, which save state, fire events and call NativeAdapterListener. requestAd
 * stores the request's options and listener, resets the click handler and then calls
 * internalRequestAd, and preRequestAd requires both the options and the listener to be non-null.
 * Once tracking succeeds, the tracked view is held weakly, observed through startViewObserver, and
 * paused on untrack. destroy releases the ad container of a tracked GfpNativeAdView. Most
 * callbacks are ignored once isActive() is false, but the error paths, lazyRenderMediaFailed and
 * the load-result report always run.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import ad.AdLoadResult
import ad.AdParam
import callback.CompletionCallback
import ad.NativeMediaOptions
import ad.mediation.AdType
import ad.mediation.NativeRequest
import app.toolkit.Preconditions2
import app.toolkit.ViewUtils2
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import java.lang.ref.WeakReference

abstract class GfpNativeAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpAdAdapter(context, adParam, ad, eventReporter, extraParameters), NativeNormalApi.Callback {

    @JvmField
    protected var userShowInterestListener: CompletionCallback? = null

    override fun getUserShowInterestListener(): CompletionCallback? {
        return null
    }

    /**
     * Assigned by requestAd and cleared by destroy.
     */
    @JvmField
    var adapterListener: NativeAdapterListener? = null

    // Falls back to a no-op listener and keeps it, so callers never see null.
    fun getAdapterListener(): NativeAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : NativeAdapterListener {
                override fun onAdLoaded(adapter: GfpNativeAdAdapter, api: NativeNormalApi) {}
                override fun onAdRendered(adapter: GfpNativeAdAdapter) {}
                override fun onAdClicked(adapter: GfpNativeAdAdapter) {}
                override fun onAdSlotClicked(adapter: GfpNativeAdAdapter, index: Int) {}
                override fun onAdMuted(adapter: GfpNativeAdAdapter) {}
                override fun onAdImpression(adapter: GfpNativeAdAdapter) {}
                override fun onStartError(adapter: GfpNativeAdAdapter, error: GfpError) {}
                override fun onLoadError(adapter: GfpNativeAdAdapter, error: GfpError) {}
            }
        }
        return adapterListener!!
    }

    /**
     * Assigned by requestAd and checked for non-null in preRequestAd.
     */
    @JvmField
    protected var nativeAdOptions: NativeMediaOptions? = null

    /**
     * Uses the parcelable stored under the auto-play key when the key is present; if the key is
     * absent or holds null, a default AutoPlayConfig is used, so this field is never null.
     */
    @JvmField
    protected var autoPlayConfig: AutoPlayConfig = (if (extraParameters.containsKey("video_auto_play_config")) {
        extraParameters.getParcelable<AutoPlayConfig>("video_auto_play_config")
    } else {
        null
    }) ?: AutoPlayConfig()

    /**
     * A weak reference, so the adapter does not keep the view alive; onTrackViewSuccess sets it,
     * and onUntrackView and destroy clear it.
     */
    @JvmField
    var trackedView: WeakReference<View>? = null

    /**
     * The options and listener are stored before internalRequestAd runs, because preRequestAd
     * rejects null values for either. The click handler is reset and the background-observing flag
     * is copied from the options on every request.
     */
    fun requestAd(nativeRequest: NativeRequest, listener: NativeAdapterListener) {
        val options = nativeRequest.nativeAdOptions
        nativeAdOptions = options
        clickHandler = null
        adapterListener = listener
        activateObservingOnBackground = options.activateObservingOnBackground
        internalRequestAd()
    }

    /**
     * Only moves the adapter to RENDERED; no event is fired here.
     */
    fun startTrackingView() {
        AdsLog.logger.info(logTag, createEventLogMessage("startTrackingView"))
        if (isActive()) {
            saveState(AdapterState.RENDERED)
        }
    }

    /**
     * Fires TRACKED_VIEW before starting the view observer on the given view.
     */
    fun trackViewSuccess(view: View) {
        AdsLog.logger.info(logTag, createEventLogMessage("trackViewSuccess"))
        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null)
            startViewObserver(view)
        }
    }

    /**
     * The state is saved before the listener receives the API; the load report, always typed
     * NATIVE, is sent even when the adapter is inactive.
     */
    fun adLoaded(nativeAdApi: NativeNormalApi) {
        AdsLog.logger.info(logTag, createEventLogMessage("adLoaded"))
        if (isActive()) {
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this, nativeAdApi)
        }

        eventReporter.sendQueries(
            EventReporterQueries(
                AdType.NATIVE,
                null,
                null,
                AdLoadResult.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null,
                null
            )
        )
    }

    /**
     * Fires MUTED before calling the listener's onAdMuted.
     */
    fun adMuted() {
        AdsLog.logger.info(logTag, createEventLogMessage("adMuted"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.MUTED,
                eventReporterQueries = EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdMuted(this)
        }
    }

    /**
     * Fires the rendered-impression event, then calls onAdRendered.
     */
    fun adRenderedImpression() {
        AdsLog.logger.info(logTag, createEventLogMessage("adRenderedImpression"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                eventReporterQueries = EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdRendered(this)
        }
    }

    /**
     * Passes the index to the listener unchanged and fires no event of its own.
     */
    fun adSlotClicked(index: Int) {
        AdsLog.logger.info(logTag, createEventLogMessage("adSlotClicked: $index"))
        if (isActive()) {
            getAdapterListener().onAdSlotClicked(this, index)
        }
    }

    /**
     * Open so subclasses can change it, while onActiveView stays final and always routes here.
     */
    open fun adViewableImpression() {
        AdsLog.logger.info(logTag, createEventLogMessage("adViewableImpression"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                eventReporterQueries = EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdImpression(this)
        }
    }

    /**
     * Not gated on isActive() and not logged, and its query carries no values.
     */
    fun lazyRenderMediaFailed() {
        fireEvent(
            eventType = AdapterEventType.LAZY_RENDER_MEDIA_FAILED,
            eventReporterQueries = EventReporterQueries(null, null, null, null, null, null, null, null, null)
        )
    }

    /**
     * Not gated on isActive(); the listener gets onStartError.
     */
    override fun adStartError(error: GfpError) {
        fireErrorEvent(
            errorType = AdapterErrorType.OCCURRED_START_ERROR,
            eventReporterQueries = EventReporterQueries(
                null,
                null,
                error,
                null,
                getStartErrorTimeMillis(),
                extraParameters.getLong("adcall_response_time"),
                null,
                null,
                null
            )
        )
        getAdapterListener().onStartError(this, error)
    }

    /**
     * Not gated on isActive(); Bundle.getLong yields 0 when the response-time key is missing.
     */
    override fun adLoadError(error: GfpError) {
        fireErrorEvent(
            errorType = AdapterErrorType.OCCURRED_LOAD_ERROR,
            eventReporterQueries = EventReporterQueries(
                null,
                null,
                error,
                null,
                loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null,
                null
            )
        )
        getAdapterListener().onLoadError(this, error)
    }

    /**
     * Fires ATTACHED without changing the adapter state.
     */
    fun adAttached() {
        AdsLog.logger.info(logTag, createEventLogMessage("adAttached"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.ATTACHED,
                eventReporterQueries = EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
        }
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    /**
     * The weak reference is stored even when trackViewSuccess ignored the call because the adapter
     * was inactive.
     */
    override fun onTrackViewSuccess(view: View) {
        trackViewSuccess(view)
        trackedView = WeakReference(view)
    }

    /**
     * The reference is cleared even when untrackView did nothing because the adapter was inactive.
     */
    override fun onUntrackView() {
        untrackView()
        trackedView?.let {
            it.clear()
            trackedView = null
        }
    }

    override fun onAttached() {
        adAttached()
    }

    final override fun onActiveView() {
        adViewableImpression()
    }

    override fun onPrepared(api: NativeNormalApi) {
        adLoaded(api)
    }

    /**
     * Logs the error's code, sub-code and message, then passes the error to adError.
     */
    override fun onApiError(error: GfpError) {
        AdsLog.logger.warn(
            logTag,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            error.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    fun adRequested() {
        AdsLog.logger.info(logTag, createEventLogMessage("adRequested"))
        if (isActive()) {
            fireEvent(eventType = AdapterEventType.REQUESTED_TO_PROVIDER, eventReporterQueries = null)
        }
    }

    /**
     * Final, so every click goes through the base handling, the CLICKED event and the listener, in
     * that order.
     */
    final override fun adClicked() {
        AdsLog.logger.info(logTag, createEventLogMessage("adClicked"))
        if (isActive()) {
            super.adClicked()
            fireEvent(
                eventType = AdapterEventType.CLICKED,
                eventReporterQueries = EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdClicked(this)
        }
    }

    /**
     * Fires an event only, with no listener call.
     */
    fun privacyClicked() {
        AdsLog.logger.info(logTag, createEventLogMessage("privacyClicked"))
        if (isActive()) {
            fireEvent(
                AdapterEventType.PRIVACY_CLICKED,
                EventReporterQueries(AdType.NATIVE, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Pauses the observer started in trackViewSuccess, then fires UNTRACKED_VIEW.
     */
    fun untrackView() {
        AdsLog.logger.info(logTag, createEventLogMessage("untrackView"))
        if (isActive()) {
            pauseViewObserver()
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null)
        }
    }

    /**
     * If the tracked view is still alive and is a GfpNativeAdView, its ad container is released
     * through ViewUtils2. If the view has been collected or is another type, only the reference is
     * cleared.
     */
    override fun destroy() {
        super.destroy()
        adapterListener = null
        trackedView?.let {
            (it.get() as? GfpNativeAdView)?.getAdContainerView()?.let { adContainerView ->
                ViewUtils2.release(adContainerView)
            }
            trackedView?.clear()
            trackedView = null
        }
    }

    /**
     * The base checks run first, and then both the native options and the listener must be
     * non-null.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(nativeAdOptions, "Native ad options is null.")
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    companion object {
        /**
         * Tag used by every log call in this class.
         */
        @JvmField
        val logTag = "GfpNativeAdAdapter"
    }
}
