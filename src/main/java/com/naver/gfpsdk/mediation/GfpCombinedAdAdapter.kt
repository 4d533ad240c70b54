/*
 * Base for mediation adapters whose provider may return either a banner view or a native ad, with
 * creativeType recording which one. requestAd stores both option sets and the listener before
 * internalRequestAd, and preRequestAd rejects a request missing any of the three. The banner
 * adLoaded saves LOADED and RENDERED at once and observes the view. The native overload saves only
 * LOADED, leaving RENDERED to startTrackingView and observation to trackViewSuccess, which
 * untrackView pauses. Event payloads carry creativeType and getBannerAdSize whichever kind loaded.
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
import callback.NativeAdOptions
import ad.mediation.AdLoadConfig
import ad.mediation.AdType
import app.toolkit.Preconditions2

abstract class GfpCombinedAdAdapter(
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
        const val TAG = "GfpCombinedAdAdapter"
    }

    @JvmField
    protected var bannerAdOptions: AdOptions? = null
    @JvmField
    protected var nativeAdOptions: NativeAdOptions? = null
    @JvmField
    protected var adapterListener: CombinedAdapterListener? = null
    /**
     * Starts as UNKNOWN, is set by the adLoaded overloads only while the activity is shown, and is
     * reset by destroy. requestAd leaves it unchanged, so events sent before a new load carry the
     * kind from the last load.
     */
    var creativeType: AdType = AdType.UNKNOWN

    abstract fun getBannerAdView(): View?
    abstract fun getBannerAdSize(): AdSize?

    override fun onAttached() {
        adAttached()
    }

    /**
     * Final, so viewability always reaches adViewableImpression, which subclasses may still
     * override.
     */
    final override fun onActiveView() {
        adViewableImpression()
    }

    /**
     * bannerAdOptions, nativeAdOptions and adapterListener must all be set, so a config lacking
     * either option set fails here.
     */
    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(bannerAdOptions, "Banner ad options is null.")
        Preconditions2.checkNotNull(nativeAdOptions, "Native ad options is null.")
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    fun requestAd(
        param: AdLoadConfig,
        listener: CombinedAdapterListener
    ) {
        bannerAdOptions = param.bannerAdOptions
        nativeAdOptions = param.nativeAdOptions
        // Clears any click handler left by an earlier request before the new one starts.
        clickHandler = null
        adapterListener = listener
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
     * Reports the error with loadErrorTimeMillis and the ad call response time, which
     * Bundle.getLong turns into 0 when the key is absent. The listener is called even when the
     * activity isn't shown.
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
        AdsLog.Logger2.info(TAG, createEventLogMessage("adLoaded[Banner]"))
        // creativeType becomes BANNER only while the activity is shown; otherwise the report below
        // goes out with the previous value, which is UNKNOWN on a fresh adapter.
        if (activityShown) {
            creativeType = AdType.BANNER
            val adView = getBannerAdView()
            // A null view becomes a no-fill error and returns before any load report is sent.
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
            // The banner view exists at this point, so LOADED and RENDERED are saved together and
            // the observer starts before the listener gets the view.
            saveState(AdapterState.LOADED)
            saveState(AdapterState.RENDERED)
            startViewObserver(adView)
            getAdapterListener().onAdLoaded(this, adView, getBannerAdSize())
        }
        val adLoadResult = AdLoadResult.NORMAL
        eventReporter.sendQueries(
            EventReporterQueries(
                creativeType, getBannerAdSize(), null, adLoadResult, ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
    }

    /**
     * Native counterpart of adLoaded: no view exists yet, so only LOADED is saved and the report
     * carries no size. A null normalApi is passed to the listener as it is.
     */
    fun adLoaded(normalApi: NativeNormalApi?) {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adLoaded[" + creativeType + "]"))
        if (activityShown) {
            creativeType = AdType.NATIVE
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this, normalApi)
        }
        val adLoadResult = AdLoadResult.NORMAL
        eventReporter.sendQueries(
            EventReporterQueries(
                creativeType, null, null, adLoadResult, ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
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

    /**
     * Sends the banner size even for a native creative; what getBannerAdSize returns in that case
     * is up to the subclass.
     */
    fun adAttached() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adAttached[" + creativeType + "]"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.ATTACHED, EventReporterQueries(
                    creativeType, getBannerAdSize(), null, null, null, null, null, null, null
                )
            )
        }
    }

    fun adRenderedImpression() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adRenderedImpression[" + creativeType + "]"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION, EventReporterQueries(
                    creativeType, getBannerAdSize(), null, null, null, null, null, null, null
                )
            )
            getAdapterListener().onAdRendered(this)
        }
    }

    open fun adViewableImpression() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adViewableImpression[" + creativeType + "]"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, EventReporterQueries(
                    creativeType, getBannerAdSize(), null, null, null, null, null, null, null
                )
            )
            getAdapterListener().onAdImpression(this)
        }
    }

    /**
     * super.adClicked runs before the CLICKED event and the listener call, and all three are
     * skipped when the activity isn't shown.
     */
    final override fun adClicked() {
        AdsLog.Logger2.info(TAG, createEventLogMessage("adClicked[" + creativeType + "]"))
        if (activityShown) {
            super.adClicked()
            fireEvent(
                AdapterEventType.CLICKED, EventReporterQueries(
                    creativeType, getBannerAdSize(), null, null, null, null, null, null, null
                )
            )
            getAdapterListener().onAdClicked(this)
        }
    }

    /**
     * Saves RENDERED for a native creative when view tracking begins; the banner path already
     * saved it in adLoaded.
     */
    fun startTrackingView() {
        AdsLog.Logger2.info(
            TAG,
            createEventLogMessage("startTrackingView[" + creativeType + "]")
        )
        if (activityShown) {
            saveState(AdapterState.RENDERED)
        }
    }

    /**
     * Fires TRACKED_VIEW, then starts observing the given view; both are skipped when the activity
     * isn't shown.
     */
    fun trackViewSuccess(viewToTrack: View) {
        AdsLog.Logger2.info(
            TAG,
            createEventLogMessage("trackViewSuccess[" + creativeType + "]")
        )
        if (activityShown) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null)
            startViewObserver(viewToTrack)
        }
    }

    /**
     * Pauses the observer before reporting UNTRACKED_VIEW; both are skipped when the activity
     * isn't shown.
     */
    fun untrackView() {
        AdsLog.Logger2.info(
            TAG,
            createEventLogMessage("untrackView[" + creativeType + "]")
        )
        if (activityShown) {
            pauseViewObserver()
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null)
        }
    }

    // Falls back to a no-op listener when none is set.
    fun getAdapterListener(): CombinedAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : CombinedAdapterListener {
                override fun onAdClicked(adapter: GfpCombinedAdAdapter) {}

                override fun onAdImpression(adapter: GfpCombinedAdAdapter) {}

                override fun onAdLoaded(adapter: GfpCombinedAdAdapter, normalApi: NativeNormalApi?) {}

                override fun onAdRendered(adapter: GfpCombinedAdAdapter) {}

                override fun onLoadError(adapter: GfpCombinedAdAdapter, error: GfpError) {}

                override fun onStartError(adapter: GfpCombinedAdAdapter, error: GfpError) {}

                override fun onAdLoaded(adapter: GfpCombinedAdAdapter, adView: View, adSize: AdSize?) {}
            }
        }
        // Non-null because of the branch above; after destroy, a later call installs a fresh no-op
        // listener.
        return adapterListener!!
    }

    /**
     * Resetting creativeType to UNKNOWN stops a reused adapter from reporting the previous
     * creative kind.
     */
    override fun destroy() {
        super.destroy()
        adapterListener = null
        creativeType = AdType.UNKNOWN
    }
}
