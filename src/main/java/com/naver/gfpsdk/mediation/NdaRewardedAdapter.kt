/*
 * Loads a rewarded full-screen video ad and shows it in a separate full-screen activity, turning
 * the ad's events into the base adapter's callbacks. doRequestAd starts an asynchronous task.
 * onFullScreenAdResolved stores the resolved ad, attaches listeners and builds a broadcast
 * receiver keyed by receiveChannelId. showAd registers that receiver on the caller's activity and
 * launches the full-screen activity with the same id. Errors, the closed event and destroy all
 * call releaseActivity to tear this down. The receiver exists only after a successful load, so
 * showAd depends on a prior load.
 */
package com.naver.gfpsdk.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent
import com.naver.gfpsdk.internal.mediation.nativevideo.AdLifecycleListener
import com.naver.gfpsdk.internal.mediation.nativevideo.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAdListener
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdParam
import ad.RewardInfo
import ad.mediation.AdFormat
import ad.mediation.AdProvider
import ad.mediation.AdType
import ad.mediation.OmidManager
import tasks.Task
import app.toolkit.ContextUtils
import app.toolkit.Preconditions2
import java.lang.ref.WeakReference

@Provider(
    creativeType = AdType.VIDEO,
    productType = AdFormat.REWARDED,
    renderType = AdProvider.NDA_VIDEO
)
class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    AdEvent.AdEventListener, NdaAdListener {

    /**
     * Stays null until the load task resolves to a FullScreenAd, so isLoaded reports false before
     * that and after a failed load.
     */
    internal var fullScreenAd: FullScreenAd? = null
    /**
     * Built in onFullScreenAdResolved, registered in showAd and unregistered in releaseActivity.
     */
    internal var receiver: FullScreenBroadcastReceiver? = null
    /**
     * Held weakly so the adapter does not keep the caller's activity alive; it is needed only to
     * unregister the receiver later.
     */
    internal var activityRef: WeakReference<Activity>? = null
    internal var receiveChannelId: String = ""

    /**
     * A non-positive expireTimeMillis falls back to INVALID_EXPIRE_TIME; for example, 0 gives
     * INVALID_EXPIRE_TIME and 3600000 gives 3600000.
     */
    override fun getExpirationDelay(): Long =
        adInfo.expireTimeMillis.takeIf { it > 0 } ?: INVALID_EXPIRE_TIME

    /**
     * Reports invalidated only when the expiration delay is positive and the isAdExpiration flag
     * is already set.
     */
    override fun isAdInvalidated(): Boolean = getExpirationDelay() > 0 && isAdExpiration.get()

    override fun isLoaded(): Boolean = fullScreenAd != null

    /**
     * Reports the error first, then releases the renderer and the activity, so an error during
     * display also closes the full screen.
     */
    override fun onAdError(error: GfpError) {
        AdsLog.warn(
            TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorCode.code, error.subCode, error.message
        )
        adError(error)
        releaseActivity()
    }

    override fun onReceiveErrorServerRewardVerification() {
        AdsLog.debug(TAG, "onReceiveErrorServerRewardVerification")
        // Server reward-verification results go straight to the renderer; each call does nothing
        // when no ad is loaded.
        fullScreenAd?.fullScreenRenderer?.onReceiveErrorServerRewardVerification()
    }

    override fun onSuccessServerRewardVerification() {
        AdsLog.debug(TAG, "onSuccessServerRewardVerification")
        fullScreenAd?.fullScreenRenderer?.onSuccessServerRewardVerification()
    }

    override fun onFailedServerRewardVerification(error: GfpError) {
        AdsLog.debug(TAG, "onFailedServerRewardVerification(error: $error)")
        fullScreenAd?.fullScreenRenderer?.onFailedServerRewardVerification(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent.AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Reward verification is requested before completion is reported with the default
            // reward.
            AdEvent.AdEventType.FULL_SCREEN_AD_COMPLETE -> {
                requestAdVerification()
                adCompleted(DEF_REWARD)
            }
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // elapsed_time arrives as a String in the metadata and is parsed to Long. A
                // missing value gives INVALID_ELAPSED_TIME, and "15000" gives 15000.
                adClosed((adEvent.metaData["elapsed_time"] as String?)?.toLong() ?: INVALID_ELAPSED_TIME)
                releaseActivity()
            }
            else -> AdsLog.debug(TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    /**
     * Has no effect until an ad is loaded and has a renderer.
     */
    override fun requestToClose() {
        fullScreenAd?.fullScreenRenderer?.sendClosedEvent()
    }

    override fun doRequestAd() {
        // OMID is activated before the ad is created.
        OmidManager.activate(context)

        val fullScreenOption = FullScreenAd.FullScreenAdOption(
            isRewarded = true,
            VideoAdCommonParam.fromBundle(extraParameters),
            null
        )
        // adRequested is reported once the listener is attached, without waiting for the task to
        // finish.
        Task.addOnCompleteListener(
            FullScreenAd.createFullScreenAdTask(adInfo, fullScreenOption)
        ) { onFullScreenAdResolved(it) }
        adRequested()
    }

    private fun onFullScreenAdResolved(task: Task<*>) {
        // Three cases become the LOAD_PARAM_ERROR branch: task.result throws, the result is null,
        // or the result is not a FullScreenAd.
        runCatching {
            val result = task.result
            Preconditions2.checkNotNull(result)
            result as FullScreenAd
        }.fold(
            onSuccess = { fullScreenAd ->
                this.fullScreenAd = fullScreenAd.also { ad ->
                    ad.setErrorListener(this)
                    ad.setEventListener(this)
                    ad.setInspectorEventId(inspectorEventId)
                }
                // Unique id that ties the full screen activity's broadcasts to this adapter.
                receiveChannelId = "${System.currentTimeMillis()}_${fullScreenAd.hashCode()}"

                receiver = FullScreenBroadcastReceiver(object : AdLifecycleListener {
                    // These callbacks arrive through broadcasts on receiveChannelId and act on
                    // whatever ad is current at that moment. The click handler is attached only
                    // once the ad is ready to start.
                    override fun onAdReadyToStart() {
                        AdsLog.info(TAG, "onAdReadyToStart")
                        this@NdaRewardedAdapter.fullScreenAd?.setClickHandler(this@NdaRewardedAdapter.clickHandler)
                    }
                    override fun onAdShown() {
                        AdsLog.info(TAG, "onAdShown")
                        this@NdaRewardedAdapter.fullScreenAd?.pauseRenderer()
                    }
                    override fun onAdHidden() {
                        AdsLog.info(TAG, "onAdHidden")
                        this@NdaRewardedAdapter.fullScreenAd?.resumeRenderer()
                    }
                    override fun onAdDestroyed() {
                        AdsLog.info(TAG, "onAdDestroyed")
                        this@NdaRewardedAdapter.fullScreenAd?.finishRenderer()
                    }
                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        AdsLog.info(TAG, "onConfigurationChanged")
                        newConfig?.let { this@NdaRewardedAdapter.fullScreenAd?.onConfigurationChanged(it) }
                    }
                }, receiveChannelId)
                adLoaded()
            },
            onFailure = {
                adError(
                    GfpError(
                        AdErrorCode.LOAD_PARAM_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        it.message ?: "Error caused by parameter during loading.",
                        AdLoadResult.ERROR
                    )
                )
            }
        )
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity?): Boolean {
        // The base class check runs first. If it refuses, nothing is registered or launched.
        if (!super.showAd(activity)) return false
        return runCatching {
            // A null or destroyed activity fails here and ends in the "Null activity." error with
            // a false result.
            requireNotNull(activity?.takeIf { !it.isDestroyed })
        }.map { activity ->
            activityRef = WeakReference(activity)
            runCatching {
                activity.run {
                    // The orientation is read from the calling activity so the full-screen
                    // activity can use it. It is added to the intent only when not null.
                    val requestedOrientation = ContextUtils.getScreenOrientation(this)
                    // From API 33, the receiver is registered as not exported, which keeps it from
                    // receiving broadcasts from other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.registerReceiver(receiver, receiver?.intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        this.registerReceiver(receiver, receiver?.intentFilter)
                    }
                    // The channel id in the intent ties the full-screen activity's broadcasts to
                    // this adapter's receiver.
                    FullScreenActivity.start(
                        this,
                        FullScreenActivity.createIntent(this).apply {
                            putExtra("gfp_receive_channel_id", receiveChannelId)
                            requestedOrientation?.let {
                                putExtra("gfp_orientation", it)
                            }
                        })
                }
            }.onFailure {
                // A failure while registering or launching is reported as a rendering error, and
                // showAd returns false.
                adError(
                    GfpError(
                        AdErrorCode.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        it.message ?: "Failed to show",
                        AdLoadResult.ERROR
                    )
                )
            }.isSuccess
        }.onFailure {
            adError(
                GfpError(
                    AdErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Null activity.",
                    AdLoadResult.ERROR
                )
            )
        }.getOrDefault(false)
    }

    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    /**
     * Each teardown step runs inside its own runCatching, so a failing step does not skip the
     * rest. The finally block always clears the static activity and the weak reference. A second
     * call finds activityRef null and skips unregistering.
     */
    internal fun releaseActivity() {
        runCatching {
            fullScreenAd?.finishRenderer()
            fullScreenAd?.destroy()
        }
        try {
            runCatching {
                // Unregisters only while the activity is still reachable and a receiver exists.
                activityRef?.get()?.let { receiver?.let { receiver -> it.unregisterReceiver(receiver) } }
            }
            runCatching { FullScreenAd.getActivity()?.finish() }
        } catch (e: Exception) {
            AdsLog.warn(TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            FullScreenAd.clearActivity()
            activityRef?.clear()
            activityRef = null
        }
    }

    companion object {
        const val TAG = "NdaRewardedAdapter"
        /**
         * Shared default RewardInfo passed to adCompleted when the ad finishes.
         */
        internal val DEF_REWARD = RewardInfo()
        const val KEY_PREVENT_LEAVE = "prevent_leave"
        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        const val KEY_REWARD_CALLBACK_EXIST = "exist_reward_callback"
        const val KEY_REWARD_GRANT = "reward_grant"
    }
}
