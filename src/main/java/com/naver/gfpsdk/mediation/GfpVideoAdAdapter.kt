/*
 * Base class for video ad adapters: subclasses report playback moments through adLoaded,
 * adStarted, adPaused, adResumed, adSkipped, adCompleted, adClicked and the two error hooks, and
 * each logs, reports an event and calls the matching VideoAdapterListener method. Success events
 * act only while activityShown is true, whereas load and start errors are reported in every case.
 * There is no expiration timer or show guard here; playback control goes through the player
 * controller a subclass supplies.
 */
package com.naver.gfpsdk.mediation

import ad.AdLoadResult
import ad.AdParam
import ad.mediation.AdType
import ad.mediation.ReservedHolder
import android.content.Context
import android.os.Bundle
import app.toolkit.Preconditions2
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries

/**
 * <dl>
 *     <dt>The adapterListener's callback event follows the status of the adapter.</dt>
 *     <dd>adLoaded -> onAdLoaded</dd>
 *     <dd>adLoadError -> onLoadError</dd>
 *     <dd>adStartError -> onStartError</dd>
 *     <dd>adStarted -> onAdStarted</dd>
 *     <dd>adClicked -> onAdClicked</dd>
 *     <dd>adCompleted -> onAdCompleted</dd>
 *     <dd>adPaused -> onAdPaused</dd>
 *     <dd>adResumed -> onAdResumed</dd>
 *     <dd>adSkipped -> onAdSkipped</dd>
 * </dl>
 */
abstract class GfpVideoAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    adConfig: Bundle
) : GfpAdAdapter(context, adParam, ad, eventReporter, adConfig) {
    /**
     * Receives the callbacks in the table above; destroy clears it, after which getAdapterListener
     * hands out a no-op one.
     */
    @JvmField
    var adapterListener: VideoAdapterListener? = null
    /**
     * Must be set before preRequestAd, which rejects a null value.
     */
    @JvmField
    protected var videoAdMutableParam: ReservedHolder? = null

    /**
     * Lazily replaces a null listener with one that ignores every callback, so event methods never
     * need null checks.
     */
    fun getAdapterListener(): VideoAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : VideoAdapterListener {
                override fun onAdLoaded(adapter: GfpVideoAdAdapter) {

                }

                override fun onLoadError(adapter: GfpVideoAdAdapter, error: GfpError) {

                }

                override fun onStartError(adapter: GfpVideoAdAdapter, error: GfpError) {

                }

                override fun onAdStarted(adapter: GfpVideoAdAdapter) {

                }

                override fun onAdClicked(adapter: GfpVideoAdAdapter) {

                }

                override fun onAdCompleted(adapter: GfpVideoAdAdapter) {

                }

                override fun onAdPaused(adapter: GfpVideoAdAdapter) {

                }

                override fun onAdResumed(adapter: GfpVideoAdAdapter) {

                }

                override fun onAdSkipped(adapter: GfpVideoAdAdapter) {

                }
            }
        }
        return adapterListener!!
    }

    /**
     * Nullable, so callers must handle an adapter that offers no player controller.
     */
    abstract val playerController: InStreamVideoPlayerController?

    fun adAttached() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adAttached"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.ATTACHED,
                EventReporterQueries(AdType.VIDEO, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Being final, no subclass can change the shared click reporting or skip the listener call.
     */
    final override fun adClicked() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adClicked"))
        if (activityShown) {
            super.adClicked()
            fireEvent(
                AdapterEventType.CLICKED,
                EventReporterQueries(AdType.VIDEO, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdClicked(this)
        }
    }

    /**
     * The COMPLETED event is fired with no queries, unlike the impression events that send
     * AdType.VIDEO.
     */
    fun adCompleted() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adCompleted"))
        if (activityShown) {
            fireEvent(AdapterEventType.COMPLETED, null)
            getAdapterListener().onAdCompleted(this)
        }
    }

    /**
     * Reported and forwarded whatever activityShown is, with the load error time and the ad call
     * response time.
     */
    override fun adLoadError(error: GfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR, EventReporterQueries(
                null, null, error, null, loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onLoadError(this, error)
    }

    /**
     * Queries with AdLoadResult.NORMAL are sent even when activityShown is false; only the LOADED
     * state and listener call depend on it. Every query here sends AdType.VIDEO, not the ad's own
     * creative type.
     */
    fun adLoaded() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adLoaded"))
        if (activityShown) {
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this)
        }

        eventReporter.sendQueries(
            EventReporterQueries(
                AdType.VIDEO, null, null, AdLoadResult.NORMAL, ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
    }

    fun adPaused() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adPaused"))
        if (activityShown) {
            fireEvent(AdapterEventType.PAUSED, null)
            getAdapterListener().onAdPaused(this)
        }
    }

    fun adRequested() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adRequested"))
        if (activityShown) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null)
        }
    }

    /**
     * Only saves RENDERED; no event or listener call is made, so the start itself is reported
     * later by adStarted.
     */
    fun adRequestedToStart() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adRequestedToStart"))
        if (activityShown) {
            saveState(AdapterState.RENDERED)
        }
    }

    fun adResumed() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adResumed"))
        if (activityShown) {
            fireEvent(AdapterEventType.RESUMED, null)
            getAdapterListener().onAdResumed(this)
        }
    }

    fun adSkipped() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adSkipped"))
        if (activityShown) {
            fireEvent(AdapterEventType.SKIPPED, null)
            getAdapterListener().onAdSkipped(this)
        }
    }

    /**
     * Mirrors adLoadError but sends the start error time and ends in onStartError.
     */
    override fun adStartError(error: GfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR, EventReporterQueries(
                null, null, error, null, startErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onStartError(this, error)
    }

    /**
     * A start counts as the rendered impression.
     */
    fun adStarted() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adStarted"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                EventReporterQueries(AdType.VIDEO, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdStarted(this)
        }
    }

    fun adViewableImpression() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adViewableImpression"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                EventReporterQueries(AdType.VIDEO, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Clears the listener after base teardown; no scheduler exists here to cancel.
     */
    override fun destroy() {
        super.destroy()
        adapterListener = null
    }

    /**
     * Only the mutable param is checked; a null adapterListener is not rejected, since
     * getAdapterListener supplies a no-op one.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.")
    }

    fun requestAd(reservedHolder: ReservedHolder, listener: VideoAdapterListener) {
        throw NullPointerException()
    }

    companion object {
        const val LOG_TAG = "GfpVideoAdAdapter"
    }
}
