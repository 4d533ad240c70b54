/*
 * Connects a provider ad that can come back either as a banner view or as a native ad.
 * creativeType starts as UNKNOWN. adLoaded() sets it to BANNER and adLoaded(native) sets it to
 * NATIVE; later event logs and reports carry it, and destroy resets it. requestAd stores both
 * option sets and the listener before internalRequestAd, and preRequestAd requires all three. A
 * banner load starts the view observer at once. A native load waits for trackViewSuccess to start
 * it, and untrackView pauses it again. Event methods skip work when inactive, report through
 * eventReporter and notify the listener via getCombinedAdapterListener.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import java.util.Objects
import ki.Logger
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import oj.BannerAdOptions
import oj.BannerAdSize
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.NativeAdOptions
import qj.Ad
import qj.CombinedAdRequest
import qj.CreativeType
import qj.EventQueries
import qj.EventReporter

abstract class GfpCombinedAdAdapter : GfpAdAdapter {

    @JvmField var bannerAdOptions: BannerAdOptions? = null
    @JvmField var nativeAdOptions: NativeAdOptions? = null
    @JvmField var adapterListener: CombinedAdapterListener? = null
    /**
     * Stays UNKNOWN until a load callback runs. A click or attach before that is logged and
     * reported as UNKNOWN.
     */
    @JvmField var creativeType = CreativeType.UNKNOWN

    companion object {
        @JvmField
        val LOG_TAG3: String = "GfpCombinedAdAdapter"
    }

    constructor(
        context: Context,
        adLoadParams: AdLoadParams,
        ad: Ad,
        eventReporter: EventReporter,
        extraParameters: Bundle
    ) : super(context, adLoadParams, ad, eventReporter, extraParameters)

    /**
     * Only the two option sets, the click handler and the listener are stored. No layout type or
     * background observing flag is set here.
     */
    fun requestAd(
        combinedAdRequest: CombinedAdRequest,
        adapterListener: CombinedAdapterListener
    ) {
        this.bannerAdOptions = combinedAdRequest.bannerAdOptions
        this.nativeAdOptions = combinedAdRequest.nativeAdOptions
        this.clickHandler = combinedAdRequest.resultClickHandler
        this.adapterListener = adapterListener
        internalRequestAd()
    }

    override fun destroy() {
        super.destroy()
        // Dropping the listener and resetting creativeType means a reused instance starts again
        // from UNKNOWN with the no-op fallback.
        adapterListener = null
        creativeType = CreativeType.UNKNOWN
    }

    abstract fun getBannerAdView(): View?

    abstract fun getBannerAdSize(): BannerAdSize?

    fun adLoaded() {
        Logger.log(LOG_TAG3, createEventLogMessage("adLoaded[Banner]"))
        if (!isActive()) {
            return
        }
        // creativeType becomes BANNER before the null-view check, so it stays BANNER even when the
        // load ends as no fill.
        creativeType = CreativeType.BANNER
        val adView = getBannerAdView()
        if (adView == null) {
            val error = AdError.create(
                ErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL",
                "Banner ad view is null."
            )
            adError(error)
            return
        }
        saveMajorStateLog("LOADED")
        saveMajorStateLog("RENDERED")
        // The banner path starts observing the view here. The native path leaves that to
        // trackViewSuccess.
        startViewObserver(adView)
        eventReporter.reportLoaded(
            EventQueries(
                creativeType,
                getBannerAdSize(),
                null,
                EventTrackingStatType.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )
        getCombinedAdapterListener().onAdLoaded(this, adView, getBannerAdSize())
    }

    fun adClicked() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(String.format("adClicked[%s]", creativeType))
        )
        if (!isActive()) {
            return
        }
        saveStateLog("CLICKED")
        // The size comes from getBannerAdSize whatever creativeType holds, so a native click
        // carries whatever the subclass returns there.
        eventReporter.reportClicked(EventQueries(creativeType, getBannerAdSize(), null, null, null, null, null, null))
        getCombinedAdapterListener().onAdClicked(this)
    }

    fun adAttached() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(String.format("adAttached[%s]", creativeType))
        )
        if (!isActive()) {
            return
        }
        saveStateLog("ATTACHED")
        eventReporter.reportAttached(EventQueries(creativeType, getBannerAdSize(), null, null, null, null, null, null))
    }

    /**
     * Logs RENDERED and nothing else. It neither starts the observer nor sends a report.
     */
    fun startTrackingView() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("startTrackingView[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        saveMajorStateLog("RENDERED")
    }

    /**
     * Only the viewable impression calls the listener's onAdImpression. adRenderedImpression
     * reports to eventReporter alone.
     */
    open fun adViewableImpression() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("adViewableImpression[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(
            EventQueries(creativeType, getBannerAdSize(), null, null, null, null, null, null)
        )
        getCombinedAdapterListener().onAdImpression(this)
    }

    fun adRenderedImpression() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("adRenderedImpression[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(
            EventQueries(creativeType, getBannerAdSize(), null, null, null, null, null, null)
        )
    }

    fun adRequested() {
        Logger.log(LOG_TAG3, createEventLogMessage("adRequested"))
        if (!isActive()) {
            return
        }
        saveStateLog("REQUESTED_TO_PROVIDER")
    }

    /**
     * Returns the same value as the public creativeType field.
     */
    fun getCreativeType() = creativeType

    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * Both option sets must be non-null even though only one kind of creative will load. A missing
     * one throws NullPointerException with its message.
     */
    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Objects.requireNonNull(bannerAdOptions, "Banner ad options is null.")
        Objects.requireNonNull(nativeAdOptions, "Native ad options is null.")
        Objects.requireNonNull(adapterListener, "Adapter listener is null.")
    }

    override fun onAttached() {
        adAttached()
    }

    /**
     * Error reports leave creative type and size null, even if creativeType was already set by a
     * load.
     */
    override fun adLoadError(adError: AdError) {
        eventReporter.reportLoadError(
            EventQueries(
                null,
                null,
                adError,
                null,
                loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )
        getCombinedAdapterListener().onLoadError(this, adError)
    }

    override fun adStartError(adError: AdError) {
        eventReporter.reportStartError(
            EventQueries(
                null,
                null,
                adError,
                null,
                startErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )
        getCombinedAdapterListener().onStartError(this, adError)
    }

    fun adLoaded(native: NativeNormalApi) {
        // The log is written before creativeType changes, so it shows the previous type. On a
        // first load it reads "adLoaded[UNKNOWN]".
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("adLoaded[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        creativeType = CreativeType.NATIVE
        // A native load logs LOADED but not RENDERED, and reports a null size. RENDERED comes
        // later from startTrackingView.
        saveMajorStateLog("LOADED")
        eventReporter.reportLoaded(
            EventQueries(
                creativeType,
                null,
                null,
                EventTrackingStatType.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )
        getCombinedAdapterListener().onAdLoaded(this, native)
    }

    // Falls back to a no-op listener, kept for later calls, when none is set.
    fun getCombinedAdapterListener(): CombinedAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : CombinedAdapterListener {
                override fun onAdLoaded(
                    adapter: GfpCombinedAdAdapter,
                    view: View,
                    adSize: BannerAdSize?
                ) = Unit

                override fun onAdLoaded(adapter: GfpCombinedAdAdapter, native: NativeNormalApi) = Unit
                override fun onLoadError(adapter: GfpCombinedAdAdapter, error: AdError) = Unit
                override fun onStartError(adapter: GfpCombinedAdAdapter, error: AdError) = Unit
                override fun onAdClicked(adapter: GfpCombinedAdAdapter) = Unit
                override fun onAdImpression(adapter: GfpCombinedAdAdapter) = Unit
            }
        }
        return adapterListener!!
    }

    fun trackViewSuccess(view: View) {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("trackViewSuccess[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        // The observer is attached to the view passed in, usually the one the native ad was
        // rendered into. It can be paused again by untrackView.
        saveStateLog("TRACKED_VIEW")
        startViewObserver(view)
    }

    fun untrackView() {
        Logger.log(
            LOG_TAG3,
            createEventLogMessage(
                String.format("untrackView[%s]", creativeType)
            )
        )
        if (!isActive()) {
            return
        }
        // The observer is paused before UNTRACKED_VIEW is logged. A later trackViewSuccess starts
        // it again on a given view.
        pauseViewObserver()
        saveStateLog("UNTRACKED_VIEW")
    }
}
