/*
 * Serves as the base for rewarded ad adapters: each lifecycle method logs a debug line, checks
 * isActive, records a state log, reports an event and notifies the RewardedAdapterListener. When
 * adLoaded runs with a usable expirationDelay, it schedules expire on a main-looper timer, and
 * expire marks the ad expired. showAd permits a single show attempt and cancels that timer; the
 * timer is also cancelled by stopAllAction and destroy. isAdInvalidated combines the expired flag,
 * the active state and whether a show was attempted. getAdapterListener supplies a no-op listener
 * when none is set.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import util.DelayedTaskScheduler
import logging.Logger
import com.naver.gfpsdk.GfpError as AdError
import model.AdLoadParams
import model.ErrorType
import ad.AdLoadResult as EventTrackingStatType
import model.RewardItem
import model.RewardedAdOptions
import core.Ad
import core.CreativeType
import core.EventQueries
import core.EventReporter
import core.EventType
import core.RewardedAdParams
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

abstract class GfpRewardedAdAdapter(
    context: Context,
    adLoadParams: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpAdAdapter(context, adLoadParams, ad, eventReporter, extraParameters) {

    /**
     * Set either by markExpired when the timer fires or by adExpired; nothing in this class resets
     * it to false.
     */
    @JvmField
    val expired: AtomicBoolean = AtomicBoolean(false)
    /**
     * Bound to the main looper, so scheduled expiration runs on the main thread.
     */
    @JvmField
    val timer: DelayedTaskScheduler = DelayedTaskScheduler(Handler(Looper.getMainLooper()))

    @JvmField
    var rewardedAdOptions: RewardedAdOptions? = null
    @JvmField
    var adapterListener: RewardedAdapterListener? = null
    /**
     * Set to true by the first showAd call; any later call finds it set and fails.
     */
    @JvmField
    var showAdCalled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Records both the ATTACHED state and the RENDERED major state, because for rewarded ads
     * attaching is treated as rendering.
     */
    fun adAttached() {
        Logger.debug(logTag, createEventLogMessage("adAttached"))
        if (!isActive) {
            return
        }
        saveStateLog("ATTACHED")
        saveMajorStateLog("RENDERED")
        eventReporter.reportAttached(EventQueries(creativeType, null, null, null, null, null, null, null))
    }

    fun adClicked() {
        Logger.debug(logTag, createEventLogMessage("adClicked"))
        if (!isActive) {
            return
        }
        saveStateLog("CLICKED")
        eventReporter.reportClicked(EventQueries(creativeType, null, null, null, null, null, null, null))
        getAdapterListener().onAdClicked(this)
    }

    /**
     * The close time goes into the last query field and is sent through the generic report with
     * EventType.CLOSED.
     */
    fun adClosed(closedTimeMillis: Long) {
        Logger.debug(logTag, createEventLogMessage("adClosed"))
        if (!isActive) {
            return
        }
        saveStateLog("CLOSED")
        eventReporter.report(
            EventType.CLOSED,
            EventQueries(creativeType, null, null, null, null, null, null, closedTimeMillis).build()
        )
        getAdapterListener().onAdClosed(this)
    }

    fun adCompleted(rewardItem: RewardItem) {
        // The reward type and amount are formatted with the default locale and logged before the
        // isActive check, so they appear even when the adapter is inactive.
        Logger.debug(
            logTag, createEventLogMessage(
                String.format(
                    Locale.getDefault(),
                    "adCompleted: type[%s], amount[%d]",
                    rewardItem.type,
                    rewardItem.amount
                )
            )
        )
        if (!isActive) {
            return
        }
        saveStateLog("COMPLETED")
        eventReporter.report(
            EventType.COMPLETED,
            EventQueries(creativeType, null, null, null, null, null, null, null).build()
        )
        getAdapterListener().onAdCompleted(this, rewardItem)
    }

    /**
     * No isActive guard. Unlike the native adapter, no resolve result is passed.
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
                null,
                null
            )
        )
        getAdapterListener().onAdFailedToLoad(this, error)
    }

    fun adLoaded() {
        Logger.debug(logTag, createEventLogMessage("adLoaded"))
        if (!isActive) {
            return
        }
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
        // The listener hears about the load before the expiration timer starts. For example, with
        // expirationDelay -1 no timer is scheduled; otherwise expire(this) runs after that delay
        // unless showAd, stopAllAction or destroy cancels it first.
        getAdapterListener().onAdLoaded(this)
        if (expirationDelay != INVALID_EXPIRE_TIME) {
            timer.schedule(expirationDelay, Runnable { expire(this) })
        }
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
                null,
                null
            )
        )
        getAdapterListener().onAdFailedToShow(this, error)
    }

    fun adStarted() {
        Logger.debug(logTag, createEventLogMessage("adStarted"))
        if (!isActive) {
            return
        }
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")
        eventReporter.reportRenderedImpression(EventQueries(creativeType, null, null, null, null, null, null, null))
        getAdapterListener().onAdStarted(this)
    }

    fun adViewableImpression() {
        Logger.debug(logTag, createEventLogMessage("adViewableImpression"))
        if (!isActive) {
            return
        }
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")
        eventReporter.reportViewableImpression(EventQueries(creativeType, null, null, null, null, null, null, null))
    }

    /**
     * The warning uses Locale.US and reports expirationDelay as the number of seconds.
     */
    private fun markExpired() {
        Logger.warning(
            logTag,
            String.format(
                Locale.US,
                "%s expired since it was not shown within %d seconds of it being loaded.",
                javaClass.simpleName,
                expirationDelay
            )
        )
        expired.set(true)
    }

    /**
     * Unlike markExpired, this sets the flag without logging; subclasses may override it.
     */
    open fun adExpired() {
        expired.set(true)
    }

    fun adRequested() {
        Logger.debug(logTag, createEventLogMessage("adRequested"))
        if (!isActive) {
            return
        }
        saveStateLog("REQUESTED_TO_PROVIDER")
    }

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        Objects.requireNonNull(rewardedAdOptions, "Rewarded ad options is null.")
    }

    fun requestAd(rewardedAdParams: RewardedAdParams, listener: RewardedAdapterListener) {
        throw NullPointerException()
    }

    /**
     * For example, a loaded, active ad that has not been shown and has not expired gives false;
     * after any showAd call it gives true.
     */
    open val isAdInvalidated: Boolean
        get() = expired.get() || !isActive || showAdCalled.get()

    open fun showAd(activity: Activity?): Boolean {
        // adAttached runs before the repeat check, so even a second call logs the attach and, if
        // the adapter is active, reports it.
        adAttached()
        if (showAdCalled.get()) {
            adError(
                AdError.create(
                    ErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", javaClass.simpleName)
                )
            )
            return false
        }
        // Cancelling the timer before setting the flag keeps a shown ad from being marked expired
        // afterwards.
        timer.cancelAll()
        showAdCalled.set(true)
        return true
    }

    override fun stopAllAction() {
        super.stopAllAction()
        // The expiration timer is cancelled along with the base actions.
        timer.cancelAll()
    }

    open val creativeType: CreativeType
        get() = CreativeType.from(ad.creativeType)

    override fun destroy() {
        super.destroy()
        // The timer is cancelled so that expire cannot fire after destroy; clearing the listener
        // makes later events go to a fresh no-op listener.
        timer.cancelAll()
        adapterListener = null
    }

    // Falls back to a no-op listener when none has been set.
    fun getAdapterListener(): RewardedAdapterListener {
        // The no-op is stored in adapterListener, so later calls return the same instance until
        // destroy clears it.
        if (adapterListener == null) {
            adapterListener = object : RewardedAdapterListener {
                override fun onAdClicked(adapter: GfpRewardedAdAdapter) {}

                override fun onAdClosed(adapter: GfpRewardedAdAdapter) {}

                override fun onAdCompleted(adapter: GfpRewardedAdAdapter, rewardItem: RewardItem) {}

                override fun onAdFailedToLoad(adapter: GfpRewardedAdAdapter, error: AdError) {}

                override fun onAdFailedToShow(adapter: GfpRewardedAdAdapter, error: AdError) {}

                override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {}

                override fun onAdStarted(adapter: GfpRewardedAdAdapter) {}
            }
        }
        return adapterListener!!
    }

    abstract val isLoaded: Boolean
    /**
     * Compared with INVALID_EXPIRE_TIME in adLoaded; any other value is passed to timer.schedule
     * as the delay.
     */
    abstract val expirationDelay: Long?

    companion object {
        @JvmField
        val logTag: String = "GfpRewardedAdAdapter"
        // -1 marks "no expiration"; INVALID_ELAPSED_TIME shares the same value.
        @JvmField
        val INVALID_EXPIRE_TIME: Long = -1L
        @JvmField
        val INVALID_ELAPSED_TIME: Long = INVALID_EXPIRE_TIME

        // Invoked when the expiration timer fires.
        @JvmStatic
        fun expire(adapter: GfpRewardedAdAdapter) {
            // Delegates to the private markExpired, which logs a warning and sets expired.
            adapter.markExpired()
        }
    }
}
