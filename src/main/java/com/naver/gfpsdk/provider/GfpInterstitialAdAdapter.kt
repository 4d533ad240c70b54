package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import dj.DelayedTaskScheduler
import ki.Logger
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.InterstitialAdOptions
import qj.Ad
import qj.CreativeType
import qj.EventQueries
import qj.EventReporter
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

abstract class GfpInterstitialAdAdapter(context: Context,
                                        adLoadParams: AdLoadParams,
                                        ad: Ad,
                                        eventReporter: EventReporter,
                                        extraParameters: Bundle) : GfpAdAdapter(context,
    adLoadParams,
    ad,
    eventReporter,
    extraParameters) {

    /**
     * Set only by expire(). It is checked by isAdInvalidated() and never cleared.
     */
    private val expired: AtomicBoolean = AtomicBoolean(false)
    private val expirationScheduler = DelayedTaskScheduler(Handler(Looper.getMainLooper()))

    var interstitialAdOptions: InterstitialAdOptions? = null
    private var adapterListener: InterstitialAdapterListener? = null

    var showAdCalled: AtomicBoolean = AtomicBoolean(false)
        private set

    /**
     * It returns the creative type of the ad.
     */
    open val creativeType: CreativeType
        get() = CreativeType.parse(ad.creativeType)

    /**
     * It checks that the interstitial ad options are set before the ad is requested.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        // This throws NullPointerException with this message when the options were never set, for
        // example when requestAd was bypassed.
        Objects.requireNonNull(
            interstitialAdOptions,
            "Interstitial ad options is null."
        )
    }

    /**
     * It stores the options and the listener, then requests the ad.
     */
    fun requestAd(interstitialAdOptions: InterstitialAdOptions,
                  listener: InterstitialAdapterListener) {
        // The options and listener are assigned before internalRequestAd, so the request and its
        // callbacks see them.
        this.interstitialAdOptions = interstitialAdOptions
        this.adapterListener = listener
        internalRequestAd()
    }

    /**
     * It's called when ad is successfully loaded.
     * Unless the expiration delay is INVALID_EXPIRE_TIME, the ad expires after that delay.
     */
    fun adLoaded() {
        Logger.d(LOG_TAG4, createEventLogMessage("adLoaded"))
        // If the adapter is inactive, the event is dropped entirely: no state log, no report and
        // no listener call.
        if (!isActive) return
        saveMajorStateLog("LOADED")

        eventReporter.reportLoaded(EventQueries(
            creativeType, null, null, EventTrackingStatType.NORMAL,
            ackImpressionTimeMillis, extraParameters.getLong("adcall_response_time"), null, null
        ))

        getAdapterListener().onAdLoaded(this)

        // With a delay equal to INVALID_EXPIRE_TIME (-1), no expiry is scheduled. The ad then
        // stays valid until it is shown or deactivated.
        if (expirationDelay != INVALID_EXPIRE_TIME) {
            // The scheduler posts to a main-looper Handler, so expire() runs on the main thread.
            expirationScheduler.schedule(expirationDelay) { this.expire() }
        }
    }

    /**
     * It's called when ad is failed to be loaded.
     */
    override fun adLoadError(error: AdError) {
        // Errors are reported and forwarded even when the adapter is inactive, because this method
        // has no isActive check.
        eventReporter.reportLoadError(EventQueries(
            null, null, error, null,
            loadErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null
        ))
        getAdapterListener().onAdFailedToLoad(this@GfpInterstitialAdAdapter, error)
    }

    /**
     * It's called when ad is requested.
     */
    fun adRequested() {
        Logger.d(LOG_TAG4, createEventLogMessage("adRequested"))
        if (isActive) this.saveStateLog("REQUESTED_TO_PROVIDER")
    }

    /**
     * It's called when ad is started.
     * A rendered impression is recorded.
     */
    fun adStarted() {
        Logger.d(LOG_TAG4, createEventLogMessage("adStarted"))
        if (!isActive) return
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(EventQueries(
            creativeType, null, null, null, null, null, null, null
        ))

        getAdapterListener().onAdStarted(this@GfpInterstitialAdAdapter)
    }

    /**
     * It's called when ad is failed to be started.
     */
    override fun adStartError(error: AdError) {
        eventReporter.reportStartError(EventQueries(
            null, null, error, null,
            startErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null
        ))
        getAdapterListener().onAdFailedToShow(this@GfpInterstitialAdAdapter, error)
    }

    /**
     * It's called when ad is attached to View.
     */
    fun adAttached() {
        Logger.d(LOG_TAG4, createEventLogMessage("adAttached"))
        if (!isActive) return
        saveStateLog("ATTACHED")
        saveMajorStateLog("RENDERED")
        eventReporter.reportAttached(EventQueries(
            creativeType, null, null, null, null, null, null, null
        ))
    }

    /**
     * It's called when ad is viewed for impression.
     * A viewable impression is recorded.
     */
    fun adViewableImpression() {
        Logger.d(LOG_TAG4, createEventLogMessage("adViewableImpression"))
        if (!isActive) return
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(EventQueries(
            creativeType, null, null, null, null, null, null, null
        ))
    }

    /**
     * It's called when user clicks ad.
     */
    fun adClicked() {
        Logger.d(LOG_TAG4, createEventLogMessage("adClicked"))
        if (!isActive) return
        saveStateLog("CLICKED")
        eventReporter.reportClicked(EventQueries(
            creativeType, null, null, null, null, null, null, null
        ))
        getAdapterListener().onAdClicked(this@GfpInterstitialAdAdapter)
    }

    /**
     * It's called when ad is closed.
     */
    fun adClosed() {
        Logger.d(LOG_TAG4, createEventLogMessage("adClosed"))
        if (!isActive) return
        saveStateLog("CLOSED")

        getAdapterListener().onAdClosed(this@GfpInterstitialAdAdapter)
    }

    /**
     * It shows ad.
     * If show ad is called twice, pass error.
     */
    open fun showAd(activity: Activity): Boolean {
        // adAttached runs before the repeat check, so a repeated call still records ATTACHED and
        // RENDERED while the adapter is active.
        adAttached()
        // Only the first call gets past this check. Later calls report a rendering error through
        // adError and return false, leaving the flag and the scheduler as they were.
        if (showAdCalled.get()) {
            adError(
                AdError.create(
                    ErrorType.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    String.format("%s has already been tried or shown.", this.javaClass.simpleName)
                )
            )
            return false
        }

        // Pending expiration is cancelled before the ad is marked shown, so expire() cannot fire
        // while or after the ad is displayed.
        expirationScheduler.cancelAll()
        showAdCalled.set(true)

        return true
    }

    /**
     * It returns whether ad is loaded.
     */
    abstract val isLoaded: Boolean

    /**
     * It returns the delay after which a loaded ad expires,
     * or INVALID_EXPIRE_TIME if it never expires.
     */
    abstract val expirationDelay: Long

    /**
     * It returns whether ad is expired, inactive or already shown.
     */
    open fun isAdInvalidated(): Boolean {
        // An ad is invalidated once it has expired, gone inactive or been shown. showAdCalled is
        // never reset to false, so a shown ad stays invalidated.
        return expired.get() || !isActive || showAdCalled.get()
    }

    /**
     * It marks ad as expired.
     */
    private fun expire() {
        Logger.w(
            LOG_TAG4,
            String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.",
                this.javaClass.simpleName, expirationDelay)
        )
        expired.set(true)
    }

    /**
     * It destroys ad.
     */
    public override fun destroy() {
        super.destroy()
        // Pending expiration is cancelled so expire() does not run after the adapter is destroyed.
        expirationScheduler.cancelAll()
        adapterListener = null
    }

    /**
     * It stops ad action. (ex: Timer)
     */
    override fun stopAllAction() {
        super.stopAllAction()
        expirationScheduler.cancelAll()
    }

    /**
     * It returns adapter listener.
     */
    fun getAdapterListener(): InterstitialAdapterListener {
        // When no listener is set, or destroy() has cleared it, a no-op listener is stored and
        // returned. Callbacks therefore never see null.
        if (adapterListener == null) {
            adapterListener = object : InterstitialAdapterListener {
                override fun onAdClicked(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdLoaded(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdFailedToLoad(adapter: GfpInterstitialAdAdapter, error: AdError) {}
                override fun onAdStarted(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdFailedToShow(adapter: GfpInterstitialAdAdapter, error: AdError) {}
                override fun onAdClosed(adapter: GfpInterstitialAdAdapter) {}
            }
        }
        return adapterListener!!
    }

    companion object {

        private const val LOG_TAG4 = "GfpInterstitialAdAdapter"

        @JvmField
        val INVALID_EXPIRE_TIME: Long = -1L
    }
}
