/*
 * Serves as the base for native simple ad adapters and receives NativeSimpleApi callbacks, turning
 * each into a lifecycle method. Each lifecycle method logs a debug line, and if the adapter is
 * still active it records a state log, reports an event through eventReporter and, for some
 * events, notifies the adapter listener. requestAd stores the options, click handler, interest
 * listener and adapter listener, then calls internalRequestAd. preRequestAd insists that the
 * options and listener are present. destroy clears the listeners and adResolveResult, and
 * nativeAdapterListener then falls back to a no-op listener.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import logging.Logger
import com.naver.gfpsdk.GfpError as AdError
import model.AdLoadParams
import ad.AdLoadResult as EventTrackingStatType
import model.NativeSimpleAdOptions
import model.UserShowInterestListener
import core.Ad
import core.CreativeType
import core.EventQueries
import core.EventReporter
import core.EventType
import core.NativeSimpleAdParams
import java.util.Objects

abstract class GfpNativeSimpleAdAdapter(
    context: Context,
    adLoadParams: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpAdAdapter(context, adLoadParams, ad, eventReporter, extraParameters), NativeSimpleApi.Callback {

    /**
     * Filled in by requestAd, and its activateObservingOnBackground flag is copied into the base
     * class at the same time; preRequestAd throws if it is still null.
     */
    @JvmField
    var nativeSimpleAdOptions: NativeSimpleAdOptions? = null

    @JvmField
    var adapterListener: NativeSimpleAdapterListener? = null

    /**
     * Sent with attached, clicked, loaded, impression and error events, but not with the muted
     * event; destroy resets it to null.
     */
    @JvmField
    var adResolveResult: NativeAdResolveResult? = null

    @JvmField
    var userShowInterestListener: UserShowInterestListener? = null

    /**
     * The base checks run first; requireNonNull then throws NullPointerException with the given
     * message if either the options or the listener is missing.
     */
    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Objects.requireNonNull(nativeSimpleAdOptions, "Native simple ad options is null.")
        Objects.requireNonNull(adapterListener, "Adapter listener is null.")
    }

    override fun getUserShowInterestListener(): UserShowInterestListener? {
        return userShowInterestListener
    }

    /**
     * Declared final so that the 1px impression always leads to a rendered impression, which is
     * reported but not forwarded to the listener.
     */
    final override fun onImpress1px() {
        adRenderedImpression()
    }

    /**
     * Also final; a viewable impression is the only impression that reaches the listener, as
     * onAdImpression.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    /**
     * The failure is logged with its code, subCode and message before it is handed to the base
     * class's adError.
     */
    override fun onApiError(error: AdError) {
        Logger.warning(
            logTag,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            error.code,
            error.subCode,
            error.message
        )
        adError(error)
    }

    override fun onAttached() {
        adAttached()
    }

    override fun onTrackViewSuccess(view: View) {
        trackViewSuccess(view)
    }

    override fun onPrepared(api: NativeSimpleApi) {
        adLoaded(api)
    }

    override fun onUntrackView() {
        untrackView()
    }

    /**
     * The fields are assigned before internalRequestAd so the request sees them; if the params
     * carry null options, the !! throws NullPointerException before any request is made.
     */
    fun requestAd(nativeSimpleAdParams: NativeSimpleAdParams, adapterListener: NativeSimpleAdapterListener) {
        nativeSimpleAdOptions = nativeSimpleAdParams.options
        clickHandler = nativeSimpleAdParams.clickHandler
        userShowInterestListener = nativeSimpleAdParams.userShowInterestListener
        this.adapterListener = adapterListener
        activateObservingOnBackground = nativeSimpleAdOptions!!.activateObservingOnBackground

        internalRequestAd()
    }

    /**
     * Unlike the success events, this has no isActive check. Bundle.getLong returns 0 when
     * "adcall_response_time" is absent.
     */
    override fun adLoadError(error: AdError) {
        eventReporter.reportLoadError(
            EventQueries(
                null,
                null,
                error,
                null,
                loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                adResolveResult,
                null
            )
        )
        nativeAdapterListener.onLoadError(this, error)
    }

    override fun adStartError(error: AdError) {
        eventReporter.reportStartError(
            EventQueries(
                null,
                null,
                error,
                null,
                startErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                adResolveResult,
                null
            )
        )
        nativeAdapterListener.onStartError(this, error)
    }

    /**
     * The debug log is written even when the adapter is inactive, but the state log and the report
     * are skipped; every lifecycle method below uses this same guard.
     */
    open fun adAttached() {
        Logger.debug(logTag, createEventLogMessage("adAttached"))
        if (!isActive) {
            return
        }
        saveStateLog("ATTACHED")
        eventReporter.reportAttached(
            EventQueries(CreativeType.NATIVE, null, null, null, null, null, adResolveResult, null)
        )
    }

    fun adClicked() {
        Logger.debug(logTag, createEventLogMessage("adClicked"))
        if (!isActive) {
            return
        }
        saveStateLog("CLICKED")
        eventReporter.reportClicked(
            EventQueries(CreativeType.NATIVE, null, null, null, null, null, adResolveResult, null)
        )
        nativeAdapterListener.onAdClicked(this)
    }

    /**
     * Records LOADED as a major state, reports with NORMAL status and the ack-impression time,
     * then passes the ready NativeSimpleApi to the listener.
     */
    fun adLoaded(nativeAdApi: NativeSimpleApi) {
        Logger.debug(logTag, createEventLogMessage("adLoaded"))
        if (!isActive) {
            return
        }
        saveMajorStateLog("LOADED")
        eventReporter.reportLoaded(
            EventQueries(
                CreativeType.NATIVE,
                null,
                null,
                EventTrackingStatType.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                adResolveResult,
                null
            )
        )
        nativeAdapterListener.onAdLoaded(this, nativeAdApi)
    }

    /**
     * Unlike the other events, this report carries no adResolveResult.
     */
    fun adMuted() {
        Logger.debug(logTag, createEventLogMessage("adMuted"))
        if (!isActive) {
            return
        }
        saveStateLog("MUTED")
        eventReporter.reportMuted(
            EventQueries(CreativeType.NATIVE, null, null, null, null, null, null, null)
        )
        nativeAdapterListener.onAdMuted(this)
    }

    open fun adRenderedImpression() {
        Logger.debug(logTag, createEventLogMessage("adRenderedImpression"))
        if (!isActive) {
            return
        }
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(
            EventQueries(CreativeType.NATIVE, null, null, null, null, null, adResolveResult, null)
        )
    }

    open fun adViewableImpression() {
        Logger.debug(logTag, createEventLogMessage("adViewableImpression"))
        if (!isActive) {
            return
        }
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(
            EventQueries(CreativeType.NATIVE, null, null, null, null, null, adResolveResult, null)
        )
        nativeAdapterListener.onAdImpression(this)
    }

    /**
     * Has no isActive guard and no logging, so it reports whenever it is called, with all query
     * fields empty.
     */
    fun lazyRenderMediaFailed() {
        eventReporter.report(
            EventType.LAZY_RENDER_MEDIA_FAILED,
            EventQueries(null, null, null, null, null, null, null, null).build()
        )
    }

    fun adRequested() {
        Logger.debug(logTag, createEventLogMessage("adRequested"))
        if (!isActive) {
            return
        }
        saveStateLog("REQUESTED_TO_PROVIDER")
    }

    /**
     * Records RENDERED as a major state; it starts no observer, which is left to trackViewSuccess.
     */
    open fun startTrackingView() {
        Logger.debug(logTag, createEventLogMessage("startTrackingView"))
        if (!isActive) {
            return
        }
        saveMajorStateLog("RENDERED")
    }

    open fun trackViewSuccess(view: View) {
        Logger.debug(logTag, createEventLogMessage("trackViewSuccess"))
        if (!isActive) {
            return
        }
        saveStateLog("TRACKED_VIEW")
        // View observation begins only after tracking succeeds, on the view the API reported.
        startViewObserver(view)
    }

    open fun untrackView() {
        Logger.debug(logTag, createEventLogMessage("untrackView"))
        if (!isActive) {
            return
        }
        // The observer is paused before the UNTRACKED_VIEW state is logged.
        pauseViewObserver()
        saveStateLog("UNTRACKED_VIEW")
    }

    /**
     * The base is destroyed first. Once adapterListener is cleared, any later event reaches a
     * fresh no-op listener instead of the old one.
     */
    override fun destroy() {
        super.destroy()
        adapterListener = null
        userShowInterestListener = null
        adResolveResult = null
    }

    // Falls back to a no-op listener when none has been set.
    open val nativeAdapterListener: NativeSimpleAdapterListener
        get() {
            // The no-op is stored in adapterListener, so later calls return the same instance and
            // preRequestAd no longer finds the listener missing.
            if (adapterListener == null) {
                adapterListener = object : NativeSimpleAdapterListener {
                    override fun onAdClicked(adapter: GfpNativeSimpleAdAdapter) {}

                    override fun onAdImpression(adapter: GfpNativeSimpleAdAdapter) {}

                    override fun onAdLoaded(adapter: GfpNativeSimpleAdAdapter, api: NativeSimpleApi) {}

                    override fun onAdMuted(adapter: GfpNativeSimpleAdAdapter) {}

                    override fun onLoadError(adapter: GfpNativeSimpleAdAdapter, error: AdError) {}

                    override fun onStartError(adapter: GfpNativeSimpleAdAdapter, error: AdError) {}
                }
            }
            return adapterListener!!
        }

    companion object {
        @JvmField
        val logTag: String = "GfpNativeSimpleAdAdapter"
    }
}
