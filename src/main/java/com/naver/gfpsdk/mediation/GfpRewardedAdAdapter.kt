/*
 * Base class for rewarded-ad adapters: subclasses report lifecycle moments through adLoaded,
 * adStarted, adClicked, adCompleted, adClosed and the error hooks, and each logs, reports an event
 * and forwards to the adapter listener, mostly only while activityShown is true. After a load, a
 * main-thread scheduler can flip isAdExpiration once expirationDelay passes, unless showAd,
 * stopAllAction or destroy cancels it first. showAd succeeds once; showAdCalled then blocks later
 * attempts and, with expiration and activityShown, decides isAdInvalidated. Server reward
 * verification results go through handleRewardStatus to the optional rewardCallback and then to
 * this adapter's own logging hooks.
 */
package com.naver.gfpsdk.mediation

import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdParam
import callback.BaseNdaAd
import ad.RewardInfo
import ad.mediation.AdType
import ad.mediation.AdTypeUtils
import ad.mediation.RewardParam
import ad.mediation.RewardVerificationListener
import ad.mediation.RewardedAdParam
import ad.mediation.UnusedHolder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.toolkit.DelayedCallbackScheduler
import app.toolkit.Preconditions2
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import tasks.CompletionState

/**
 * <dl>
 *     <dt>The adapterListener's callback event follows the status of the adapter.</dt>
 *     <dd>adLoaded -> onAdLoaded</dd>
 *     <dd>adLoadError -> onAdFailedToLoad</dd>
 *     <dd>adStartError -> onAdFailedToShow</dd>
 *     <dd>adStarted -> onAdStarted</dd>
 *     <dd>adClicked -> onAdClicked</dd>
 *     <dd>adClosed -> onAdClosed</dd>
 *     <dd>adCompleted -> onAdCompleted</dd>
 * </dl>
 */
abstract class GfpRewardedAdAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    adConfig: Bundle
) : GfpAdAdapter(context, adParam, ad, eventReporter, adConfig), RewardVerificationListener {
    /**
     * Receives the callbacks in the table above; getAdapterListener supplies a no-op one while
     * this is null, and destroy clears it.
     */
    @JvmField
    var adapterListener: RewardedAdapterListener? = null
    @JvmField
    protected var rewardedAdOptions: BaseNdaAd? = null
    @JvmField
    var rewardParam: RewardParam? = null
    /**
     * Optional outside receiver of reward verification results; handleRewardStatus and
     * onRequestAdVerificationFailed notify it before this adapter's own hooks.
     */
    @JvmField
    var rewardCallback: RewardVerificationListener? = null

    /**
     * Set by adExpired or the scheduled expireAd; nothing here resets it, so once true
     * isAdInvalidated stays true.
     */
    @JvmField
    protected val isAdExpiration = AtomicBoolean(false)
    /**
     * Lets showAd succeed only once; nothing in this class resets it.
     */
    @JvmField
    protected var showAdCalled = AtomicBoolean(false)

    /**
     * Completed and cleared on either load or start error, so whatever waits on it is released and
     * a second error finds it already null.
     */
    @JvmField
    var recyclableAd: CompletionState? = null

    /**
     * Runs the expiration callback on the main thread; showAd, stopAllAction and destroy each
     * cancel it.
     */
    @JvmField
    val scheduler = DelayedCallbackScheduler(Handler(Looper.getMainLooper()))

    /**
     * Lazily installs a listener whose callbacks do nothing, so event methods can call it without
     * null checks, including after destroy cleared the field.
     */
    fun getAdapterListener(): RewardedAdapterListener {
        if (adapterListener == null) {
            adapterListener = object : RewardedAdapterListener {
                override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {

                }

                override fun onAdFailedToLoad(adapter: GfpRewardedAdAdapter, error: GfpError) {

                }

                override fun onAdStarted(adapter: GfpRewardedAdAdapter) {

                }

                override fun onAdFailedToShow(adapter: GfpRewardedAdAdapter, error: GfpError) {

                }

                override fun onAdClicked(adapter: GfpRewardedAdAdapter) {

                }

                override fun onAdClosed(adapter: GfpRewardedAdAdapter) {

                }

                override fun onAdCompleted(adapter: GfpRewardedAdAdapter, rewardInfo: RewardInfo) {

                }
            }
        }
        return adapterListener!!
    }

    /**
     * Parsed from the ad's creative type label on every access; most event queries here send it.
     */
    open val creativeType: AdType
        get() = AdType.fromLabel(ad.creativeType)

    open fun requestAdVerification() {

    }

    open fun setRewardCallbackParam(
        rewardParam: RewardParam?,
        rewardCallback: RewardVerificationListener?
    ) {
        this.rewardCallback = rewardCallback
    }

    val rewardInfo: UnusedHolder
        get() = throw NullPointerException()

    companion object {
        const val LOG_TAG = "GfpRewardedAdAdapter"

        protected val INVALID_EXPIRE_TIME = -1L
        protected val INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME
    }

    /**
     * Handled like an error response from the server: the outside callback, if set, hears it
     * first, then this adapter's own hook logs it.
     */
    fun onRequestAdVerificationFailed(e: Exception) {
        AdsLog.w(LOG_TAG, "requestAdVerification failed - ${e.javaClass.simpleName}")
        rewardCallback?.apply { onReceiveErrorServerRewardVerification() }
        onReceiveErrorServerRewardVerification()
    }

    /**
     * Saves RENDERED and reports ATTACHED only when activityShown is true; showAd calls this
     * before its guard, so it runs even on a rejected second show.
     */
    fun adAttached() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adAttached"))
        if (activityShown) {
            saveState(AdapterState.RENDERED)
            fireEvent(
                AdapterEventType.ATTACHED,
                EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Being final, no subclass can replace the base click handling, the CLICKED event or the
     * listener call.
     */
    final override fun adClicked() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adClicked"))
        if (activityShown) {
            super.adClicked()
            fireEvent(
                AdapterEventType.CLICKED,
                EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdClicked(this)
        }
    }

    /**
     * closeTimeMillis travels as the eighth query value of the CLOSED event.
     */
    fun adClosed(closeTimeMillis: Long) {
        AdsLog.i(LOG_TAG, createEventLogMessage("adClosed"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.CLOSED,
                EventReporterQueries(creativeType, null, null, null, null, null, null, closeTimeMillis, null)
            )
            getAdapterListener().onAdClosed(this)
        }
    }

    /**
     * The COMPLETED event carries only the creative type; the rewardInfo goes to the listener
     * alone.
     */
    fun adCompleted(rewardInfo: RewardInfo) {
        AdsLog.i(
            LOG_TAG,
            createEventLogMessage(
                String.format(
                    Locale.getDefault(),
                    "adCompleted: type[%s], amount[%d]",
                    "NDA",
                    1
                )
            )
        )
        if (activityShown) {
            fireEvent(
                AdapterEventType.COMPLETED,
                EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdCompleted(this, rewardInfo)
        }
    }

    /**
     * Marks the ad expired at once without cancelling a pending expiration timer.
     */
    open fun adExpired() {
        isAdExpiration.set(true)
    }

    /**
     * Unlike the success events, errors are reported and forwarded whatever activityShown is.
     */
    override fun adLoadError(error: GfpError) {
        if (recyclableAd != null) {
            AdsLog.w(LOG_TAG, "adLoadError - is it recycled?")
            recyclableAd?.complete()
            recyclableAd = null
        }
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR, EventReporterQueries(
                null, null, error, null, loadErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onAdFailedToLoad(this, error)
    }

    /**
     * The LOADED state, listener call and expiration timer depend on activityShown, but the
     * load-result queries are sent in every case. Example: an expirationDelay of 3600 schedules
     * expireAd after that delay, while INVALID_EXPIRE_TIME (-1) schedules nothing.
     */
    fun adLoaded() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adLoaded"))
        if (activityShown) {
            saveState(AdapterState.LOADED)
            getAdapterListener().onAdLoaded(this)
            // Invoke expiration callback if a delay value is provided
            if (expirationDelay != INVALID_EXPIRE_TIME) {
                scheduler.schedule(expirationDelay) { expireAd() }
            }
        }

        eventReporter.sendQueries(
            EventReporterQueries(
                creativeType, null, null, AdLoadResult.NORMAL, ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
    }

    fun adRequested() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adRequested"))
        if (activityShown) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null)
        }
    }

    /**
     * Same recycling cleanup as adLoadError, then the failure is reported with the start error
     * time and reaches onAdFailedToShow.
     */
    override fun adStartError(error: GfpError) {
        if (recyclableAd != null) {
            AdsLog.w(LOG_TAG, "adStartError - is it recycled?")
            recyclableAd?.complete()
            recyclableAd = null
        }
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR, EventReporterQueries(
                null, null, error, null, startErrorTimeMillis,
                extraParameters.getLong("adcall_response_time"), null, null, null
            )
        )
        getAdapterListener().onAdFailedToShow(this, error)
    }

    /**
     * A started ad is reported as a rendered impression.
     */
    fun adStarted() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adStarted"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
            getAdapterListener().onAdStarted(this)
        }
    }

    fun adViewableImpression() {
        AdsLog.i(LOG_TAG, createEventLogMessage("adViewableImpression"))
        if (activityShown) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                EventReporterQueries(creativeType, null, null, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Cancels any pending expiration so expireAd cannot run after teardown, then drops the
     * listener; later events reach a fresh no-op listener.
     */
    override fun destroy() {
        super.destroy()
        scheduler.cancel()
        adapterListener = null
    }

    /**
     * Delay after loading before the ad expires; INVALID_EXPIRE_TIME means no expiration timer.
     */
    abstract val expirationDelay: Long

    abstract val isLoaded: Boolean

    open fun requestToClose() {

    }

    /**
     * The first call cancels the expiration timer and sets showAdCalled, returning true; any later
     * call reports REWARDED_RENDERING_ERROR through adError and returns false.
     */
    open fun showAd(activity: Activity): Boolean {
        adAttached()

        if (showAdCalled.get()) {
            adError(
                GfpError.create(
                    AdErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    "${javaClass.simpleName} has already been tried or shown."
                )
            )
            return false
        }

        scheduler.cancel()
        showAdCalled.set(true)

        return true
    }

    /**
     * True once the ad expired, once showAd was accepted, or while activityShown is false.
     * Example: a loaded, unexpired ad gives false until its first accepted showAd, then true.
     */
    open val isAdInvalidated: Boolean
        get() = isAdExpiration.get() || !activityShown || showAdCalled.get()

    /**
     * Fails the request early without options or listener; the raw adapterListener field is
     * checked, so the no-op default counts only if getAdapterListener already created it.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        Preconditions2.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.")
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.")
    }

    fun requestAd(reservedHolder: RewardedAdParam, listener: RewardedAdapterListener) {
        throw NullPointerException()
    }

    /**
     * Stopping also cancels the expiration timer, so it can no longer mark the ad expired.
     */
    override fun stopAllAction() {
        super.stopAllAction()
        scheduler.cancel()
    }

    /**
     * Marks the ad as expired.
     */
    private fun expireAd() {
        AdsLog.w(
            LOG_TAG,
            "${javaClass.simpleName} expired since it was not shown within $expirationDelay seconds of it being loaded."
        )
        isAdExpiration.set(true)
    }

    /**
     * These three hooks run after rewardCallback is notified and only log here.
     */
    override fun onSuccessServerRewardVerification() {
        AdsLog.d(LOG_TAG, "onSuccessServerRewardVerification")
    }

    override fun onFailedServerRewardVerification(error: GfpError) {
        AdsLog.d(LOG_TAG, "onFailedServerRewardVerification")
    }

    override fun onReceiveErrorServerRewardVerification() {
        AdsLog.d(LOG_TAG, "onReceiveErrorServerRewardVerification")
    }

    /**
     * Maps the server status to one outcome: SUCCESS and FAIL get their own callbacks, and any
     * other value counts as an error response. Each branch notifies rewardCallback first, if set,
     * then this adapter's hook. Example: FAIL builds one REWARDED_ERROR and passes that same error
     * object to both.
     */
    open fun handleRewardStatus(rewardStatus: AdTypeUtils) {
        AdsLog.d(LOG_TAG, "handleRewardStatus: ${rewardStatus.name}")
        when {
            rewardStatus == AdTypeUtils.SUCCESS -> {
                rewardCallback?.apply { onSuccessServerRewardVerification() }
                onSuccessServerRewardVerification()
            }
            rewardStatus == AdTypeUtils.FAIL -> {
                val error = GfpError.create(
                    AdErrorCode.REWARDED_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Receive reject status from server"
                )
                rewardCallback?.apply { onFailedServerRewardVerification(error) }
                onFailedServerRewardVerification(error)
            }
            else -> {
                rewardCallback?.apply { onReceiveErrorServerRewardVerification() }
                onReceiveErrorServerRewardVerification()
            }
        }
    }
}
