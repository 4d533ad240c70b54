/*
 * Base for banner mediation adapters: a concrete adapter supplies the view and size, and calls the
 * ad* methods as its provider reports progress. requestAd stores the listener and options, then
 * hands off to internalRequestAd. preRequestAd rejects a request that has no options or no
 * listener. Each ad* callback logs; while activityShown is true it fires a tracking event and
 * forwards to the BannerAdapterListener from getAdapterListener. adLoaded is where LOADED and then
 * RENDERED state are saved and the returned view starts being observed.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import com.naver.gfpsdk.internal.InternalAd
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdOptions
import ad.AdParam
import ad.AdSize
import callback.CompletionCallback
import ad.LayoutType
import ad.SerializedData
import ad.mediation.AdType
import ad.mediation.BannerAdMutableParam
import app.toolkit.Preconditions2

abstract class GfpBannerAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: InternalAd,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameters
) {

    companion object {
        const val TAG = "GfpBannerAdAdapter"
    }

    /**
     * Set from the request param on each requestAd, and preRequestAd requires it to be non-null.
     */
    @JvmField
    protected var bannerAdOptions: AdOptions? = null
    /**
     * Reset to null on every requestAd.
     */
    @JvmField
    protected var hostParam: SerializedData? = null
    /**
     * Public, so the owner can assign it directly; destroy clears it, and getAdapterListener
     * replaces a null with a no-op listener.
     */
    @JvmField
    var bannerListener: BannerAdapterListener? = null
    @JvmField
    protected var layoutType: LayoutType? = null
    @JvmField
    protected var userShowInterestListener: CompletionCallback? = null
    abstract fun getAdView(): View?
    abstract fun getAdSize(): AdSize?

    override fun onAttached() {
        adAttached()
    }

    /**
     * Final, so the viewability signal always goes through adViewableImpression, which subclasses
     * may still override.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * Runs the base checks first. It then fails through Preconditions2.checkNotNull when requestAd
     * got a param without bannerAdOptions or when no listener is set.
     */
    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(bannerAdOptions, "Banner ad options is null.")
        Preconditions2.checkNotNull(bannerListener, "Adapter listener is null.")
    }

    fun requestAd(
        adMutableParam: BannerAdMutableParam,
        listener: BannerAdapterListener
    ) {
        // Stores the request state before internalRequestAd. clickHandler and hostParam are
        // cleared so nothing carries over from an earlier request on the same adapter.
        bannerListener = listener
        bannerAdOptions = adMutableParam.bannerAdOptions
        clickHandler = null
        // The layout type stays null when the param has no bannerAdOptions; preRequestAd then
        // reports the missing options.
        layoutType = bannerAdOptions?.mode
        hostParam = null

        // When the options are null, the flag keeps whatever value it already had.
        bannerAdOptions?.let { activateObservingOnBackground = it.enabled }
        internalRequestAd()
    }

    fun adRequested() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adRequested"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.REQUESTED_TO_PROVIDER, null
            )
        }
    }

    /**
     * Reports the error with loadErrorTimeMillis and the ad call response time; Bundle.getLong
     * yields 0 when "adcall_response_time" is absent. The listener is notified regardless of
     * activityShown.
     */
    override fun adLoadError(error: GfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            EventReporterQueries(
                null, null, error, null, loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onLoadError(this, error)
    }

    fun adLoaded() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adLoaded"))
        // Only while the activity is shown: a null view becomes a no-fill error and returns before
        // the load report below is sent.
        if (activityShown) {
            val adView = getAdView()
            if (adView == null) {
                adError(
                    GfpError.create(
                        AdErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        "Banner ad view is null."
                    )
                )
                return
            }
            // LOADED and RENDERED are saved back to back because the banner view already exists;
            // the observer then watches that view before the listener receives it.
            saveState(AdapterState.LOADED)
            saveState(AdapterState.RENDERED)
            startViewObserver(adView)
            getAdapterListener().onAdLoaded(this, adView, getAdSize())
        }
        // Sent even when activityShown is false, so the load is still reported with the ack
        // impression time.
        val adLoadResult = AdLoadResult.NORMAL
        eventReporter.sendQueries(
            EventReporterQueries(
                AdType.BANNER, getAdSize(), null, adLoadResult, ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
    }

    fun adMetaChanged(metaMap: Map<String, String>) {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adMetaChanged") + metaMap)
        if (activityShown) {
            getAdapterListener().onAdMetaChanged(this, metaMap)
        }
    }

    override fun adStartError(error: GfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            EventReporterQueries(
                null, null, error, null, startErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onStartError(this, error)
    }

    fun adAttached() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adAttached"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.ATTACHED, EventReporterQueries(
                    AdType.BANNER, getAdSize(), null, null, null, null, null, null, null
                )
            )
        }
    }

    /**
     * Returns false without firing anything when the activity isn't shown, so an overriding
     * subclass can tell whether the event went out.
     */
    open fun adRenderedImpression(): Boolean {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adRenderedImpression"))
        if (!activityShown) {
            return false
        }

        fireEvent(
            AdapterEventType.OCCURRED_RENDERED_IMPRESSION, EventReporterQueries(
                AdType.BANNER, getAdSize(), null, null, null, null, null, null, null
            )
        )
        getAdapterListener().onAdRendered(this)
        return true
    }

    open fun adViewableImpression(): Boolean {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adViewableImpression"))
        if (!activityShown) {
            return false
        }

        fireEvent(
            AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, EventReporterQueries(
                AdType.BANNER, getAdSize(), null, null, null, null, null, null, null
            )
        )
        getAdapterListener().onAdImpression(this)
        return true
    }

    open fun adMuted() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adMuted"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.MUTED, EventReporterQueries(
                    AdType.BANNER, getAdSize(), null, null, null, null, null, null, null
                )
            )
            getAdapterListener().onAdMuted(this)
        }
    }

    fun adSizeChanged() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adSizeChanged") + getAdSize())
        if (activityShown) {
            getAdapterListener().onAdSizeChanged(this, getAdSize())
        }
    }

    /**
     * super.adClicked runs before the CLICKED event and the listener callback; when the activity
     * isn't shown, none of the three runs.
     */
    final override fun adClicked() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adClicked"))
        if (activityShown) {
            super.adClicked()
            fireEvent(
                AdapterEventType.CLICKED, EventReporterQueries(
                    AdType.BANNER, getAdSize(), null, null, null, null, null, null, null
                )
            )
            getAdapterListener().onAdClicked(this)
        }
    }

    // Falls back to a no-op listener when none is set.
    fun getAdapterListener(): BannerAdapterListener {
        if (bannerListener == null) {
            bannerListener = object : BannerAdapterListener {
                override fun onAdClicked(adapter: GfpBannerAdAdapter) {}

                override fun onAdImpression(adapter: GfpBannerAdAdapter) {}

                override fun onAdLoaded(adapter: GfpBannerAdAdapter, adView: View, adSize: AdSize?) {}

                override fun onAdMetaChanged(adapter: GfpBannerAdAdapter, metaMap: Map<String, String>) {}

                override fun onAdMuted(adapter: GfpBannerAdAdapter) {}

                override fun onAdRendered(adapter: GfpBannerAdAdapter) {}

                override fun onAdSizeChanged(adapter: GfpBannerAdAdapter, adSize: AdSize?) {}

                override fun onLoadError(adapter: GfpBannerAdAdapter, error: GfpError) {}

                override fun onStartError(adapter: GfpBannerAdAdapter, error: GfpError) {}
            }
        }
        // Non-null because the branch above fills any gap; after destroy, a later call installs a
        // fresh no-op listener.
        return bannerListener!!
    }

    override fun getUserShowInterestListener(): CompletionCallback? {
        return null
    }

    /**
     * The listener is dropped after the base teardown, so any later callback reaches only a no-op
     * listener.
     */
    override fun destroy() {
        super.destroy()
        bannerListener = null
    }

}
