/*
 * Connects a provider's banner ad to the SDK's event reporting and listener callbacks. A subclass
 * supplies the view and size and calls the adXxx methods as provider events arrive. requestAd
 * stores the request's options and listeners, then starts internalRequestAd, and preRequestAd
 * checks that the options and the listener are present. Each event method returns early when the
 * adapter is not active. Otherwise it logs a state, sends an EventQueries tagged BANNER to
 * eventReporter, and most also notify the listener. adLoaded starts the view observer on the
 * loaded view, and the onActiveView and onImpress1px overrides route into the impression methods.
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
import oj.HostParam
import oj.LayoutType
import oj.UserShowInterestListener
import qj.Ad
import qj.BannerAdRequest
import qj.CreativeType
import qj.EventQueries
import qj.EventReporter

abstract class GfpBannerAdAdapter : GfpAdAdapter {

    @JvmField var bannerAdOptions: BannerAdOptions? = null
    @JvmField var layoutType: LayoutType? = null
    @JvmField var hostParam: HostParam? = null
    /**
     * Set by requestAd and cleared by destroy. Callbacks read it through adapterListener, which
     * fills it with a no-op listener when it is null, so after destroy a later read gets that
     * no-op instead.
     */
    @JvmField var bannerAdapterListener: BannerAdapterListener? = null
    @JvmField var userShowInterestListener: UserShowInterestListener? = null

    companion object {
        @JvmField
        val LOG_TAG2: String = "GfpBannerAdAdapter"
    }

    constructor(
        context: Context,
        adLoadParams: AdLoadParams,
        ad: Ad,
        eventReporter: EventReporter,
        extraParameters: Bundle
    ) : super(context, adLoadParams, ad, eventReporter, extraParameters)

    /**
     * Stores this request's options, click handler and listeners before internalRequestAd, so the
     * request runs with them. Without bannerAdOptions the layout type stays null, and preRequestAd
     * reports the missing options.
     */
    fun requestAd(bannerAdRequest: BannerAdRequest, bannerAdapterListener: BannerAdapterListener) {
        this.bannerAdapterListener = bannerAdapterListener
        this.bannerAdOptions = bannerAdRequest.bannerAdOptions
        this.clickHandler = bannerAdRequest.resultClickHandler
        this.userShowInterestListener = bannerAdRequest.userShowInterestListener
        layoutType = bannerAdOptions?.layoutType
        // Each request leaves hostParam null, so a value from an earlier request does not remain.
        hostParam = null
        // The flag is only overwritten when options exist. With null options it keeps whatever
        // value the base class already holds.
        bannerAdOptions?.let { activateObservingOnBackground = it.isBackgroundObserverEnabled }
        internalRequestAd()
    }

    override fun destroy() {
        // The base teardown runs first. Only then are both listeners dropped.
        super.destroy()
        bannerAdapterListener = null
        userShowInterestListener = null
    }

    /**
     * With the default false, onImpress1px reports the rendered impression. A subclass that
     * returns true takes over that report.
     */
    open fun hasImpressionCallback(): Boolean {
        return false
    }

    abstract fun getAdView(): View?

    abstract fun getAdSize(): BannerAdSize?

    fun adLoaded() {
        Logger.log(LOG_TAG2, createEventLogMessage("adLoaded"))
        if (!isActive()) {
            return
        }
        val adView = getAdView()
        // A null view counts as no fill. It goes to adError, so nothing is logged as LOADED and
        // the listener's onAdLoaded is not called.
        if (adView == null) {
            val error = AdError.create(
                ErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL",
                "Banner ad view is null."
            )
            adError(error)
            return
        }
        // LOADED and RENDERED are logged together because the view already exists. The observer is
        // started on it before the load is reported and before the listener hears of it.
        saveMajorStateLog("LOADED")
        saveMajorStateLog("RENDERED")
        startViewObserver(adView)
        // Bundle.getLong returns 0 when "adcall_response_time" is absent, so a missing value is
        // reported as 0.
        eventReporter.reportLoaded(
            EventQueries(
                CreativeType.BANNER,
                getAdSize(),
                null,
                EventTrackingStatType.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )
        // getAdSize is queried again here, not reused from the report above.
        adapterListener.onAdLoaded(this, adView, getAdSize())
    }

    fun adClicked() {
        Logger.log(LOG_TAG2, createEventLogMessage("adClicked"))
        if (!isActive()) {
            return
        }
        saveStateLog("CLICKED")
        eventReporter.reportClicked(EventQueries(CreativeType.BANNER, getAdSize(), null, null, null, null, null, null))
        adapterListener.onAdClicked(this)
    }

    fun adAttached() {
        Logger.log(LOG_TAG2, createEventLogMessage("adAttached"))
        if (!isActive()) {
            return
        }
        saveStateLog("ATTACHED")
        eventReporter.reportAttached(EventQueries(CreativeType.BANNER, getAdSize(), null, null, null, null, null, null))
    }

    open fun adMuted() {
        Logger.log(LOG_TAG2, createEventLogMessage("adMuted"))
        if (!isActive()) {
            return
        }
        saveStateLog("MUTED")
        eventReporter.reportMuted(EventQueries(CreativeType.BANNER, getAdSize(), null, null, null, null, null, null))
        adapterListener.onAdMuted(this)
    }

    /**
     * Returns true only when the impression was reported, and false when the adapter is inactive.
     * No listener call is made: the listener's onAdImpression comes only from the viewable
     * impression.
     */
    open fun adRenderedImpression(): Boolean {
        Logger.log(LOG_TAG2, createEventLogMessage("adRenderedImpression"))
        if (!isActive()) {
            return false
        }
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(
            EventQueries(CreativeType.BANNER, getAdSize(), null, null, null, null, null, null)
        )
        return true
    }

    open fun adViewableImpression(): Boolean {
        Logger.log(LOG_TAG2, createEventLogMessage("adViewableImpression"))
        if (!isActive()) {
            return false
        }
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(
            EventQueries(CreativeType.BANNER, getAdSize(), null, null, null, null, null, null)
        )
        adapterListener.onAdImpression(this)
        return true
    }

    /**
     * Only forwards the new size. Nothing is logged as a state or sent to eventReporter.
     */
    fun adSizeChanged() {
        Logger.log(LOG_TAG2, createEventLogMessage("adSizeChanged") + getAdSize())
        if (!isActive()) {
            return
        }
        adapterListener.onAdSizeChanged(this, getAdSize())
    }

    fun adMetaChanged(meta: Map<String, String>?) {
        Logger.log(LOG_TAG2, createEventLogMessage("adMetaChanged") + meta)
        if (!isActive()) {
            return
        }
        adapterListener.onAdMetaChanged(this, meta)
    }

    /**
     * Records the state log only, with no report and no listener call.
     */
    fun adRequested() {
        Logger.log(LOG_TAG2, createEventLogMessage("adRequested"))
        if (!isActive()) {
            return
        }
        saveStateLog("REQUESTED_TO_PROVIDER")
    }

    // Falls back to a no-op listener, kept for later calls, when none is set.
    val adapterListener: BannerAdapterListener
        get() {
            if (bannerAdapterListener == null) {
                bannerAdapterListener = object : BannerAdapterListener {
                    override fun onAdLoaded(adapter: GfpBannerAdAdapter, view: View, adSize: BannerAdSize?) {}
                    override fun onLoadError(adapter: GfpBannerAdAdapter, error: AdError) {}
                    override fun onStartError(adapter: GfpBannerAdAdapter, error: AdError) {}
                    override fun onAdImpression(adapter: GfpBannerAdAdapter) {}
                    override fun onAdClicked(adapter: GfpBannerAdAdapter) {}
                    override fun onAdMetaChanged(adapter: GfpBannerAdAdapter, meta: Map<String, String>?) {}
                    override fun onAdSizeChanged(adapter: GfpBannerAdAdapter, adSize: BannerAdSize?) {}
                    override fun onAdMuted(adapter: GfpBannerAdAdapter) {}
                }
            }
            return bannerAdapterListener!!
        }

    /**
     * Final, so subclasses cannot change this routing. The Boolean returned by
     * adViewableImpression is ignored.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    // Adapters with their own impression callback report the rendered impression themselves.
    final override fun onImpress1px() {
        if (!hasImpressionCallback()) {
            adRenderedImpression()
        }
    }

    override fun getUserShowInterestListener(): UserShowInterestListener? {
        return userShowInterestListener
    }

    /**
     * Objects.requireNonNull throws NullPointerException with the given message. The check reads
     * the field rather than adapterListener, so the no-op fallback cannot hide a missing listener.
     */
    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Objects.requireNonNull(bannerAdOptions, "Banner ad options is null.")
        Objects.requireNonNull(bannerAdapterListener, "Adapter listener is null.")
    }

    override fun onAttached() {
        adAttached()
    }

    /**
     * Unlike the event methods, this has no isActive check. Creative type and size are left null,
     * and the timing comes from the base class's startErrorTimeMillis.
     */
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
        adapterListener.onStartError(this, adError)
    }

    /**
     * Same shape as adStartError, using loadErrorTimeMillis, and it reaches the listener through
     * onLoadError.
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
        adapterListener.onLoadError(this, adError)
    }
}
