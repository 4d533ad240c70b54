/*
 * Base class for interstitial ad adapters that turns provider callbacks into adapter state
 * changes, reported events and InterstitialAdapterListener calls. Before a request, preRequestAd
 * requires both interstitialAdOptions and adapterListener to be set. adLoaded saves the LOADED
 * state, notifies the listener and, unless expirationDelay is INVALID_EXPIRE_TIME, schedules
 * expireAd on the main looper. showAd cancels that timer and marks the ad as shown, and
 * isAdInvalidated combines the expiration flag, the active state and the shown flag. Most success
 * callbacks do nothing once isActive() is false, but the error callbacks and the load-result
 * report always run.
 */
package com.naver.gfpsdk.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdParam
import ad.Placeholder
import ad.mediation.AdType
import ad.mediation.EmptyHelper
import app.toolkit.DelayedCallbackScheduler
import app.toolkit.Preconditions2
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import java.util.concurrent.atomic.AtomicBoolean

abstract class GfpInterstitialAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpAdAdapter(context, adParam, ad, eventReporter, extraParameters) {

    /**
     * Checked for non-null in preRequestAd, and nothing in this class assigns it.
     */
    @JvmField
    protected var interstitialAdOptions: Placeholder? = null

    /**
     * Set to true only by expireAd, and never reset in this class.
     */
    @JvmField
    protected val isAdExpiration = AtomicBoolean(false)

    /**
     * Runs its callbacks on a main-looper Handler, so expireAd runs on the main thread; showAd,
     * stopAllAction and destroy cancel it.
     */
    @JvmField
    val expirationTimer = DelayedCallbackScheduler(Handler(Looper.getMainLooper()))

    /**
     * Set by the first showAd call, after which every later showAd call fails.
     */
    @JvmField
    protected var showAdCalled = AtomicBoolean(false)

    /**
     * True once any one of the three conditions holds; for example, an ad that is still active but
     * has been shown is invalidated.
     */
    open val isAdInvalidated: Boolean
        get() = isAdExpiration.get() || !isActive() || showAdCalled.get()

    /**
     * adLoaded passes this to the expiration timer; the value INVALID_EXPIRE_TIME turns expiration
     * off.
     */
    abstract val expirationDelay: Long

    @JvmField
    var adapterListener: InterstitialAdapterListener? = null

    // Falls back to a no-op listener and keeps it, so callers never see null.
    fun getAdapterListener(): InterstitialAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : InterstitialAdapterListener {
                override fun onAdLoaded(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdStarted(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdClosed(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdClicked(adapter: GfpInterstitialAdAdapter) {}
                override fun onAdFailedToShow(adapter: GfpInterstitialAdAdapter, error: GfpError) {}
                override fun onAdFailedToLoad(adapter: GfpInterstitialAdAdapter, error: GfpError) {}
            }
        }
        return adapterListener!!
    }

    abstract val isLoaded: Boolean

    /**
     * Recomputed from the ad's creative-type label on every read, and sent with most event
     * queries.
     */
    open val creativeType: AdType
        get() = AdType.fromLabel(ad.creativeType)

    fun requestAd(placeholder: EmptyHelper, listener: InterstitialAdapterListener) {
        throw NullPointerException()
    }

    /**
     * Only logs and raises the expiration flag; it neither changes the adapter state nor calls the
     * listener, so callers see the result through isAdInvalidated.
     */
    fun expireAd() {
        AdsLog.logger.warn(
            logTag,
            "${javaClass.simpleName} expired since it was not shown within $expirationDelay seconds of it being loaded.",
        )
        isAdExpiration.set(true)
    }

    /**
     * Saves RENDERED before firing ATTACHED. showAd calls this before its repeat check, so the
     * event is fired again on a repeated showAd call.
     */
    fun adAttached() {
        AdsLog.logger.info(logTag, createEventLogMessage("adAttached"))
        if (isActive()) {
            saveState(AdapterState.RENDERED)
            fireEvent(AdapterEventType.ATTACHED, EventReporterQueries(creativeType, null, null, null, null, null, null, null, null))
        }
    }

    final override fun adClicked() {
        AdsLog.logger.info(logTag, createEventLogMessage("adClicked"))
        if (isActive()) {
            super.adClicked()
            fireEvent(AdapterEventType.CLICKED, EventReporterQueries(creativeType, null, null, null, null, null, null, null, null))
            getAdapterListener().onAdClicked(this)
        }
    }

    /**
     * timeSpent goes into the eighth query slot and may be null.
     */
    fun adClosed(timeSpent: Long?) {
        AdsLog.logger.info(logTag, createEventLogMessage("adClosed"))
        if (isActive()) {
            fireEvent(AdapterEventType.CLOSED, EventReporterQueries(creativeType, null, null, null, null, null, null, timeSpent, null))
            getAdapterListener().onAdClosed(this)
        }
    }

    /**
     * No isActive() check here, so the error event and onAdFailedToLoad go out in every state;
     * Bundle.getLong yields 0 when the response-time key is missing.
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
        getAdapterListener().onAdFailedToLoad(this, error)
    }

    /**
     * The state is saved before the listener runs, so the listener sees LOADED, and the expiration
     * timer starts only after the listener returns.
     */
    fun adLoaded() {
        AdsLog.logger.info(logTag, createEventLogMessage("adLoaded"))
        if (isActive()) {
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this)

            // With expirationDelay equal to -1 no timer is scheduled; any other value schedules
            // expireAd.
            if (expirationDelay != INVALID_EXPIRE_TIME) {
                expirationTimer.schedule(expirationDelay) { expireAd() }
            }
        }

        // Sent outside the isActive() check, so a NORMAL load result is reported even for an
        // inactive adapter.
        eventReporter.sendQueries(
            EventReporterQueries(
                this.creativeType,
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

    fun adRequested() {
        AdsLog.logger.info(logTag, createEventLogMessage("adRequested"))
        if (isActive()) {
            fireEvent(eventType = AdapterEventType.REQUESTED_TO_PROVIDER, eventReporterQueries = null)
        }
    }

    /**
     * Like adLoadError, this is not gated on isActive(); the listener gets onAdFailedToShow.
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
        getAdapterListener().onAdFailedToShow(this, error)
    }

    /**
     * Fires the rendered-impression event before telling the listener that the ad started.
     */
    fun adStarted() {
        AdsLog.logger.info(logTag, createEventLogMessage("adStarted"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                eventReporterQueries = EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdStarted(this)
        }
    }

    fun adViewableImpression() {
        AdsLog.logger.info(logTag, createEventLogMessage("adViewableImpression"))
        if (isActive()) {
            fireEvent(
                eventType = AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                eventReporterQueries = EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Cancelling the timer stops a pending expireAd, and clearing the listener makes later
     * getAdapterListener calls return a fresh no-op.
     */
    override fun destroy() {
        super.destroy()
        expirationTimer.cancel()
        adapterListener = null
    }

    /**
     * The base checks run first, and then both the options and the listener must be non-null.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.")
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    /**
     * Cancels the pending expiration along with the base stop.
     */
    override fun stopAllAction() {
        super.stopAllAction()
        expirationTimer.cancel()
    }

    /**
     * Returns true only on the first call, where it also cancels expiration; a second call reports
     * a rendering error through adError and returns false.
     */
    open fun showAd(activity: Activity): Boolean {
        // The attach event is reported before the show attempt.
        adAttached()

        if (showAdCalled.get()) {
            adError(
                GfpError.create(
                    AdErrorCode.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    "${javaClass.simpleName} has already been tried or shown.",
                )
            )
            return false
        }
        expirationTimer.cancel()
        showAdCalled.set(true)
        return true
    }

    companion object {
        /**
         * Sentinel that disables the expiration timer.
         */
        @JvmField
        protected val INVALID_EXPIRE_TIME = -1L

        /**
         * Shares the -1 sentinel value.
         */
        @JvmField
        protected val INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME

        /**
         * Tag used by every log call in this class.
         */
        @JvmField
        val logTag = "GfpInterstitialAdAdapter"
    }
}
