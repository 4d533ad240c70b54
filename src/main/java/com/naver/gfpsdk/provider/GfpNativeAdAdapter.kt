package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import java.util.Objects
import ki.Logger
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import ad.AdLoadResult as EventTrackingStatType
import oj.NativeAdOptions
import oj.UserShowInterestListener
import qj.Ad
import qj.AutoPlayConfig
import qj.CreativeType
import qj.EventQueries
import qj.EventReporter
import qj.EventType
import qj.NativeAdRequest

abstract class GfpNativeAdAdapter(context: Context,
                                  adLoadParams: AdLoadParams,
                                  ad: Ad,
                                  eventReporter: EventReporter,
                                  extraParameters: Bundle) : GfpAdAdapter(
    context,
    adLoadParams,
    ad,
    eventReporter,
    extraParameters
), NativeNormalApi.Callback {

    private var adapterListener: NativeAdapterListener? = null
    var nativeAdOptions: NativeAdOptions? = null
    @JvmField
    var userShowInterestListener: UserShowInterestListener? = null
    var autoPlayConfig: AutoPlayConfig? = null

    init {
        // The config comes from the extras when the key is present. If the key is missing or holds
        // null, a default AutoPlayConfig is used, so autoPlayConfig is non-null after
        // construction.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config")
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = AutoPlayConfig()
        }
    }

    /**
     * It checks that the native ad options and the adapter listener are set before the ad is requested.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        // Both the options and the listener must be set, normally through requestAd. If either is
        // missing, this throws NullPointerException with the given message.
        Objects.requireNonNull(
            nativeAdOptions,
            "Native ad options is null."
        )
        Objects.requireNonNull(
            adapterListener,
            "Adapter listener is null."
        )
    }

    /**
     * It stores the request's options, click handler and listeners, then requests the ad.
     */
    fun requestAd(adRequest: NativeAdRequest,
                  listener: NativeAdapterListener) {
        this.nativeAdOptions = adRequest.nativeAdOptions
        this.clickHandler = adRequest.clickHandler
        this.userShowInterestListener = adRequest.userShowInterestListener
        this.adapterListener = listener
        // adRequest must carry non-null nativeAdOptions. Otherwise this throws
        // NullPointerException before internalRequestAd, after the other fields have already been
        // assigned.
        this.activateObservingOnBackground = nativeAdOptions!!.activateObservingOnBackground
        internalRequestAd()
    }

    /**
     * It's called when the native API is prepared.
     * The ad is reported as loaded.
     */
    override fun onPrepared(nativeNormalApi: NativeNormalApi) {
        // A prepared native API is treated as a successful load.
        adLoaded(nativeNormalApi)
    }

    /**
     * It's called when ad is successfully loaded.
     */
    fun adLoaded(nativeNormalApi: NativeNormalApi) {
        Logger.d(LOG_TAG5, createEventLogMessage("adLoaded"))
        if (!isActive) return
        saveMajorStateLog("LOADED")
        // The creative type is fixed to NATIVE for every report from this adapter.
        eventReporter.reportLoaded(EventQueries(
            CreativeType.NATIVE,
            null,
            null,
            EventTrackingStatType.NORMAL,
            ackImpressionTimeMillis,
            extraParameters.getLong("adcall_response_time"),
            null,
            null
        ))
        getAdapterListener().onAdLoaded(this@GfpNativeAdAdapter, nativeNormalApi)
    }

    /**
     * It's called when ad is failed to be loaded.
     */
    override fun adLoadError(error: AdError) {
        // Load errors are reported and forwarded even when the adapter is inactive.
        eventReporter.reportLoadError(EventQueries(
            null, null, error, null,
            loadErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null
        ))
        getAdapterListener().onLoadError(this@GfpNativeAdAdapter, error)
    }

    /**
     * It's called when ad is requested.
     */
    fun adRequested() {
        Logger.d(LOG_TAG5, createEventLogMessage("adRequested"))
        if (isActive) this.saveStateLog("REQUESTED_TO_PROVIDER")
    }

    /**
     * It records a rendered impression.
     */
    fun adRenderedImpression() {
        Logger.d(LOG_TAG5, createEventLogMessage("adRenderedImpression"))
        if (!isActive) return
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(EventQueries(
            CreativeType.NATIVE, null, null, null, null, null, null, null
        ))
    }

    /**
     * It's called when ad is failed to be started.
     */
    override fun adStartError(error: AdError) {
        eventReporter.reportStartError(EventQueries(
            null, null, error, null,
            startErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null
        ))
        getAdapterListener().onStartError(this@GfpNativeAdAdapter, error)
    }

    /**
     * It's called when track view is successful.
     * startViewObserver() is called.
     */
    override fun onTrackViewSuccess(trackView: View) {
        trackViewSuccess(trackView)
    }

    /**
     * It's called when ad is viewed for impression.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * It's called when ad is viewed for impression.
     * A viewable impression is recorded.
     */
    open fun adViewableImpression() {
        Logger.d(LOG_TAG5, createEventLogMessage("adViewableImpression"))
        if (!isActive) return
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(EventQueries(
            CreativeType.NATIVE, null, null, null, null, null, null, null
        ))
        // The listener hears of the impression only after it has been logged and reported, and
        // only while the adapter is active.
        getAdapterListener().onAdImpression(this@GfpNativeAdAdapter)
    }

    /**
     * It's called when ad is attached to View.
     */
    override fun onAttached() {
        adAttached()
    }

    /**
     * It's called when ad is attached to View.
     */
    fun adAttached() {
        Logger.d(LOG_TAG5, createEventLogMessage("adAttached"))
        if (!isActive) return
        saveStateLog("ATTACHED")
        eventReporter.reportAttached(EventQueries(
            CreativeType.NATIVE, null, null, null, null, null, null, null
        ))
    }

    /**
     * It's called when user clicks ad.
     */
    fun adClicked() {
        Logger.d(LOG_TAG5, createEventLogMessage("adClicked"))
        if (!isActive) return
        saveStateLog("CLICKED")
        eventReporter.reportClicked(EventQueries(
            CreativeType.NATIVE, null, null, null, null, null, null, null
        ))
        // The listener is notified after the click is reported, so reporting always comes first.
        getAdapterListener().onAdClicked(this@GfpNativeAdAdapter)
    }

    /**
     * It's called when ad is muted.
     */
    fun adMuted() {
        Logger.d(LOG_TAG5, createEventLogMessage("adMuted"))
        if (!isActive) return
        saveStateLog("MUTED")
        eventReporter.reportMuted(EventQueries(
            CreativeType.NATIVE, null, null, null, null, null, null, null
        ))
        getAdapterListener().onAdMuted(this@GfpNativeAdAdapter)
    }

    /**
     * It's called when the native API fails.
     * The error is logged and passed on.
     */
    override fun onApiError(error: AdError) {
        Logger.w(
            LOG_TAG5,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            error.code,
            error.subCode,
            error.message
        )
        // The error is passed through adError instead of being reported directly here.
        adError(error)
    }

    /**
     * It's called when view tracking starts.
     */
    override fun onStartTrackingView() {
        startTrackingView()
    }

    /**
     * It records ad as rendered when view tracking starts.
     */
    fun startTrackingView() {
        Logger.d(LOG_TAG5, createEventLogMessage("startTrackingView"))
        // For native ads, the RENDERED major state is recorded when view tracking starts, not on
        // attach.
        if (isActive) this.saveMajorStateLog("RENDERED")
    }

    /**
     * It's called when track view is successful.
     * startViewObserver() is called.
     */
    fun trackViewSuccess(trackView: View) {
        Logger.d(LOG_TAG5, createEventLogMessage("trackViewSuccess"))
        if (!isActive) return
        saveStateLog("TRACKED_VIEW")
        // The observer is started only while the adapter is active, after TRACKED_VIEW is logged.
        startViewObserver(trackView)
    }

    /**
     * It's called when the view is no longer tracked.
     */
    override fun onUntrackView() {
        untrackView()
    }

    /**
     * It pauses the view observer.
     */
    fun untrackView() {
        Logger.d(LOG_TAG5, createEventLogMessage("untrackView"))
        if (!isActive) return
        // The observer is paused, not stopped. An inactive adapter skips both the pause and the
        // log.
        pauseViewObserver()
        this.saveStateLog("UNTRACKED_VIEW")
    }

    /**
     * It reports that lazy rendering of media failed.
     */
    fun lazyRenderMediaFailed() {
        // This report has no isActive check and no listener call, and every query field is null.
        eventReporter.reportEvent(
            EventType.LAZY_RENDER_MEDIA_FAILED,
            EventQueries(null, null, null, null, null, null, null, null).toMap()
        )
    }

    /**
     * It destroys ad.
     */
    public override fun destroy() {
        super.destroy()
        // Clearing both listeners drops the references. Any later getAdapterListener call returns
        // a fresh no-op listener.
        adapterListener = null
        this.userShowInterestListener = null
    }

    /**
     * It returns adapter listener.
     */
    fun getAdapterListener(): NativeAdapterListener {
        // A no-op listener is stored when none is set, so callbacks after destroy() do nothing
        // instead of failing on null.
        if (adapterListener == null) {
            adapterListener = object : NativeAdapterListener {
                override fun onAdClicked(adapter: GfpNativeAdAdapter) {}
                override fun onAdLoaded(adapter: GfpNativeAdAdapter, api: NativeNormalApi) {}
                override fun onAdMuted(adapter: GfpNativeAdAdapter) {}
                override fun onLoadError(adapter: GfpNativeAdAdapter, error: AdError) {}
                override fun onAdImpression(adapter: GfpNativeAdAdapter) {}
                override fun onStartError(adapter: GfpNativeAdAdapter, error: AdError) {}
            }
        }
        return adapterListener!!
    }

    override fun getUserShowInterestListener(): UserShowInterestListener? {
        return this.userShowInterestListener
    }

    companion object {

        private const val LOG_TAG5 = "GfpNativeAdAdapter"
    }
}
