/*
 * Adapts a full-screen video ad to the interstitial adapter contract. doRequestAd creates a
 * FullScreenAd asynchronously, makes this adapter its error and event listener, and builds a
 * broadcast receiver keyed by a per-load channel id; adLoaded or adError reports the outcome.
 * showAd registers that receiver on the caller's activity and launches FullScreenActivity with the
 * same channel id, so lifecycle broadcasts from that activity pause, resume and finish the
 * renderer. Ad events become click, impression, start and close callbacks, and errors or a close
 * call releaseActivity to tear everything down. The receiver and channel id are set only when
 * loading succeeds, so showAd relies on a completed load.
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
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nativevideo.AdLifecycleListener
import com.naver.gfpsdk.internal.mediation.nativevideo.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAdListener
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdParam
import ad.mediation.AdFormat
import ad.mediation.AdProvider
import ad.mediation.AdType
import ad.mediation.OmidManager
import app.toolkit.ContextUtils
import app.toolkit.Preconditions2
import tasks.Task2
import java.lang.ref.WeakReference

@Provider(
    creativeType = AdType.VIDEO,
    productType = AdFormat.INTERSTITIAL,
    renderType = AdProvider.NDA_VIDEO,
)
internal class NdaInterstitialAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpInterstitialAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameter
), AdEvent.AdEventListener2, NdaAdListener {
    /**
     * Assigned only when creation succeeds; isLoaded reports true as soon as this is non-null.
     */
    internal var fullScreenAd: FullScreenAd? = null
    internal var receiver: FullScreenBroadcastReceiver? = null
    /**
     * Held weakly so the adapter does not keep the showing activity alive; releaseActivity
     * unregisters the receiver through it and then clears it.
     */
    internal var activityRef: WeakReference<Activity>? = null
    /**
     * Empty until a load succeeds; then the current time in milliseconds, an underscore and the
     * ad's hash code, shared by the receiver and the launched activity.
     */
    internal var receiveChannelId: String = ""

    override fun getExpirationDelay(): Long = expirationDelayMillis()

    /**
     * Base cleanup runs first, then the ad, receiver and activity references are released.
     */
    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun doRequestAd() {
        // OMID is activated before the ad is created so measurement is available to it.
        OmidManager.activate(context)

        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)

        val option = FullScreenAd.FullScreenAdOption(
            exitOnActivityFinish = false,
            videoAdCommonParam = videoAdCommonParam,
            interstitialInfo = adInfo.interstitialInfo
        )

        // The listener casts the task result to FullScreenAd; a null result or a wrong type throws
        // and lands in onFailure, which reports LOAD_PARAM_ERROR.
        Task2.addOnCompleteListener(FullScreenAd.createFullScreenAdTask(adInfo, option)) { callback ->
            callback.runCatching {
                result.also { Preconditions2.checkNotNull(it) } as FullScreenAd
            }.onSuccess { ad ->
                fullScreenAd = ad
                ad.setErrorListener(this@NdaInterstitialAdapter)
                ad.setEventListener(this@NdaInterstitialAdapter)
                ad.setInspectorEventId(inspectorEventId)

                receiveChannelId = System.currentTimeMillis().toString() + "_" + fullScreenAd.hashCode()

                // The receiver passes lifecycle callbacks from the full-screen activity to this
                // listener: shown pauses the renderer, hidden resumes it, destroyed finishes it.
                val adLifecycleListener = object : AdLifecycleListener {
                    override fun onAdDestroyed() {
                        AdsLog.Logger2.info(TAG, "onAdDestroyed")
                        fullScreenAd?.finishRenderer()
                    }

                    override fun onAdHidden() {
                        AdsLog.Logger2.info(TAG, "onAdHidden")
                        fullScreenAd?.run {
                            this.resumeRenderer()
                        }
                    }

                    override fun onAdReadyToStart() {
                        AdsLog.Logger2.info(TAG, "onAdReadyToStart")
                        // The click handler is attached only once the ad is ready to start.
                        fullScreenAd?.setClickHandler(clickHandler)
                    }

                    override fun onAdShown() {
                        AdsLog.Logger2.info(TAG, "onAdShown")
                        fullScreenAd?.pauseRenderer()
                    }

                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        AdsLog.Logger2.info(TAG, "onConfigurationChanged")
                        newConfig?.let { fullScreenAd?.onConfigurationChanged(it) }
                    }

                }
                receiver = FullScreenBroadcastReceiver(adLifecycleListener, receiveChannelId)

                // Reported only after the receiver exists, so a later showAd has something to
                // register.
                adLoaded()
            }.onFailure { throwable ->
                val errorMessage = throwable.message ?: "Error caused by parameter during loading."
                adError(
                    GfpError(
                        AdErrorCode.LOAD_PARAM_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        errorMessage,
                        AdLoadResult.ERROR
                    )
                )
            }
        }
        // Called once the completion listener is attached, whatever the load outcome.
        adRequested()
    }

    override fun isLoaded(): Boolean = fullScreenAd != null

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity): Boolean {
        // If the base class refuses, nothing is registered or launched.
        if (!super.showAd(activity)) {
            return false
        }

        // A destroyed activity is treated like a missing one and takes the "Null activity." error
        // path.
        val activityRef: Activity? = if (!activity.isDestroyed) {
            activity
        } else {
            null
        }

        val adErrorResult = AdLoadResult.ERROR
        return if (activityRef != null) {
            this@NdaInterstitialAdapter.activityRef = WeakReference(activityRef)

            // Any exception from reading orientation, registering the receiver or starting the
            // activity is reported as INTERSTITIAL_RENDERING_ERROR, and showAd returns false.
            val isNoError = runCatching {
                val screenOrientation = ContextUtils.getScreenOrientation(activityRef)

                with(activityRef) {
                    // From API 33 a runtime receiver must declare its export flag;
                    // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        registerReceiver(
                            receiver,
                            receiver?.getIntentFilter(),
                            Context.RECEIVER_NOT_EXPORTED
                        )
                    } else {
                        registerReceiver(receiver, receiver?.getIntentFilter())
                    }
                }

                // The channel id extra lets the activity address this adapter's receiver;
                // orientation is added only when it could be read.
                FullScreenActivity.start(activityRef, FullScreenActivity.createIntent(activityRef).apply {
                    putExtra("gfp_receive_channel_id", receiveChannelId)
                    screenOrientation?.let { orientation ->
                        putExtra("gfp_orientation", orientation)
                    }
                })
            }.onFailure {
                val errorMessage = it.message ?: "Failed to show"
                adError(
                    GfpError(
                        AdErrorCode.INTERSTITIAL_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        errorMessage,
                        adErrorResult
                    )
                )
            }
            isNoError.isSuccess
        } else {
            false.also {
                adError(
                    GfpError(
                        AdErrorCode.INTERSTITIAL_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        "Null activity.",
                        adErrorResult
                    )
                )
            }
        }
    }

    /**
     * Errors are reported before release, so listeners hear the failure even if teardown throws.
     */
    override fun onAdError(error: GfpError) {
        AdsLog.Logger2.warn(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorCode.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> {
                adClicked()
            }
            AdEventType.FULL_SCREEN_AD_IMPRESSION -> {
                adViewableImpression()
            }
            AdEventType.FULL_SCREEN_AD_START -> {
                adStarted()
            }
            // Completion is deliberately not forwarded; the close event reports the end.
            AdEventType.FULL_SCREEN_AD_COMPLETE -> {
            }
            AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // The elapsed time arrives as a string and is parsed to Long; when absent,
                // INVALID_ELAPSED_TIME is reported instead.
                val elapsedTime = adEvent.getExtraData()["elapsed_time"] as String?
                adClosed(elapsedTime?.let { it.toLong() } ?: INVALID_ELAPSED_TIME)
                releaseActivity()
            }
            else -> {
                AdsLog.Logger2.debug(TAG, "Do not handle event: ${adEvent.type.name}")
            }
        }
    }

    /**
     * Each step sits in its own runCatching so one failure does not skip the rest, and the finally
     * block always drops the activity references.
     */
    internal fun releaseActivity() {
        runCatching {
            fullScreenAd?.finishRenderer()
            fullScreenAd?.destroy()
        }
        try {
            runCatching {
                activityRef?.get()?.unregisterReceiver(receiver)
            }
            runCatching {
                // Finishes the activity currently held by FullScreenAd, if one is showing.
                FullScreenAd.getActivity()?.finish()
            }
        } catch (e: Exception) {
            AdsLog.Logger2.warn(
                TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            FullScreenAd.clearActivity()
            activityRef?.clear()
            activityRef = null
        }
    }

    /**
     * A non-positive expireTimeMillis, such as 0, is replaced with INVALID_EXPIRE_TIME.
     */
    private fun expirationDelayMillis(): Long = adInfo.expireTimeMillis.let {
        if (it > 0) it else INVALID_EXPIRE_TIME.toLong()
    }

    /**
     * The expiration flag is consulted only when the delay is positive; otherwise the ad never
     * counts as invalidated.
     */
    override fun isAdInvalidated(): Boolean = if (expirationDelayMillis() > 0) {
        isAdExpiration.get()
    } else false

    companion object {
        private const val TAG = "NdaInterstitialAdapter"

        const val KEY_SKIP_MIN = "skipMin"
        const val KEY_SKIP_AFTER = "skipAfter"
    }

}
