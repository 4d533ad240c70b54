/*
 * Adapts a full-screen video ad to the rewarded-ad adapter base class. doRequestAd builds a
 * FullScreenAd asynchronously, and onRequestAdResult stores it, registers this adapter as its
 * click and event listener, and creates a FullScreenReceiver tied to a fresh channel id. showAd
 * registers that receiver on the caller's activity and launches FullScreenActivity carrying the
 * same channel id, so the receiver forwards screen lifecycle callbacks to the ad. Ad events map to
 * base-class callbacks, and a close or an error ends in releaseActivity. The receiver and channel
 * id that showAd uses are assigned only when a load succeeds.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.ClickHandlerListener
import com.naver.gfpsdk.internal.provider.FullScreenReceiver
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAdListener
import dj.OrientationUtil
import dj.Validate
import ki.Logger
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.RewardInfo
import oi.Task
import qj.Ad
import qj.CreativeType
import qj.EventReporter
import qj.ProductType
import qj.RenderType
import java.lang.ref.WeakReference

@Provider(
    renderType = RenderType.NDA_VIDEO,
    productType = ProductType.REWARDED,
    creativeType = CreativeType.VIDEO
)
class NdaRewardedAdapter(
    context: Context,
    adParam: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    AdEvent.Listener,
    ClickHandlerListener {

    /**
     * Assigned only on a successful load; isLoaded reports whether it is set.
     */
    internal var fullScreenAd: FullScreenAd? = null

    /**
     * Passed both to the receiver and to the launched activity's intent, so both use the same
     * channel; empty until a load succeeds.
     */
    internal var receiveChannelId: String = ""

    internal var receiver: FullScreenReceiver? = null

    /**
     * Held weakly so the adapter does not keep the showing activity alive; used later to
     * unregister the receiver.
     */
    internal var activityRef: WeakReference<Activity>? = null

    override val isLoaded: Boolean
        get() = fullScreenAd != null

    /**
     * A positive expireTime is used as is, for example 3600000 stays 3600000, while 0 or a
     * negative value falls back to INVALID_EXPIRE_TIME.
     */
    override val expirationDelay: Long
        get() = adInfo.expireTime.takeIf { it > 0 }
            ?: INVALID_EXPIRE_TIME.toLong()

    override fun destroy() {
        super.destroy()

        // Runs after the base teardown and also unregisters the receiver and finishes the
        // full-screen activity.
        releaseActivity()
    }

    override fun doRequestAd() {
        // Bundle.getInt yields 0 when the key is absent.
        val videoAdChoice = extraParameters.getInt("video_adchoice")
        FullScreenAd.create(adInfo, videoAdChoice).subscribe({ task ->
            onRequestAdResult(task)
        })
        // Called right after subscribing, without waiting for the load result.
        adRequested()
    }

    override fun isAdInvalidated(): Boolean {
        // The expired flag is consulted only when expirationDelay is positive; otherwise the ad
        // never counts as invalidated.
        return expirationDelay.takeIf { it > 0 }?.run {
            expired.get()
        } ?: false
    }

    override fun showAd(activity: Activity?): Boolean {
        // When the base class refuses, nothing is registered or launched.
        if (super.showAd(activity).not()) {
            return false
        }

        // A destroyed activity takes the same path as a null one and reports "Null activity.".
        activity?.takeUnless { it.isDestroyed }?.apply {
            activityRef = WeakReference(this)
            val result = runCatching {
                val orientationVal = OrientationUtil.resolve(this)
                // API level 33 and above passes the not-exported flag; older levels use the
                // two-argument overload.
                @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(
                        receiver, receiver?.intentFilter,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    registerReceiver(
                        receiver, receiver?.intentFilter
                    )
                }
                val intent: Intent =
                    FullScreenActivity.FACTORY.createIntent(this).apply {
                        putExtra("gfp_receive_channel_id", receiveChannelId)
                        orientationVal?.let { orientation ->
                            putExtra("gfp_orientation", orientation)
                        }
                    }
                // Any exception in this block, from resolving orientation, registering or
                // launching, is reported as a rendering error and makes showAd return false.
                FullScreenActivity.FACTORY.launch(this, intent)
            }.onFailure { throwable ->
                adError(
                    AdError(
                        ErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        throwable.message ?: "Failed to show",
                        EventTrackingStatType.ERROR,
                    )
                )
            }
            return result.isSuccess
        } ?: adError(
            AdError(
                ErrorType.REWARDED_RENDERING_ERROR,
                "GFP_INTERNAL_ERROR",
                "Null activity.",
                EventTrackingStatType.ERROR,
            )
        )
        // Reached only when the activity was null or destroyed.
        return false
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.Type.AD_CLICKED -> adClicked()
            AdEvent.Type.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent.Type.FULL_SCREEN_AD_START -> adStarted()
            // Completion always grants the same shared default reward.
            AdEvent.Type.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEvent.Type.FULL_SCREEN_AD_CLOSED -> {
                val params = adEvent.params
                // A missing elapsed_time gives a null duration to adClosed.
                val duration = params["elapsed_time"] as String?
                adClosed(duration?.toLong())
                releaseActivity()
            }
            else -> {
                Logger.debug(TAG, "Do not handle event: " + adEvent.type.name)
            }
        }
    }

    override fun onAdError(error: AdError) {
        Logger.error(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubType,
            error.message
        )

        // The error is reported before cleanup, so listeners hear of it even if releasing fails.
        adError(error)
        releaseActivity()
    }

    /**
     * Failures while releasing the ad are swallowed so the receiver is still unregistered; the
     * finally block clears the static current reference and activityRef even when unregistering or
     * finishing throws.
     */
    internal fun releaseActivity() {
        runCatching {
            fullScreenAd?.release()
            fullScreenAd?.destroy()
        }

        try {
            activityRef?.get()?.unregisterReceiver(receiver)
            FullScreenAd.current?.get()?.finish()
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to finish activity successfully. (errorMessage: " + e.message + ")" )
        } finally {
            FullScreenAd.current?.clear()
            FullScreenAd.current = null
            activityRef?.clear()
            activityRef = null
        }
    }

    /**
     * Any failure here, a throwing task or a null value, is reported as LOAD_PARAM_ERROR and no
     * fields are set.
     */
    private fun onRequestAdResult(task: Task<FullScreenAd>) {
        runCatching {
            val value = task.value()
            Validate.checkNotNull(value)
            value as FullScreenAd
        }.onSuccess {
            fullScreenAd = it.apply {
                addAdClickListener(this@NdaRewardedAdapter)
                addAdEventListener(this@NdaRewardedAdapter)
            }
            // Current milliseconds joined with the ad's hash code, for example 5000 and 42 give
            // "5000_42".
            receiveChannelId = "${System.currentTimeMillis()}_${it.hashCode()}"
            // Each callback reads fullScreenAd when it fires, so it does nothing once that field
            // is null.
            receiver = FullScreenReceiver(object : FullScreenAdListener {
                override fun onConfigurationChanged(newConfig: Configuration?) {
                    Logger.info(TAG, "onConfigurationChanged")
                    newConfig?.let {
                        fullScreenAd?.onConfigurationChanged(it)
                    }
                }

                override fun onAdReadyToStart() {
                    Logger.info(TAG, "onAdReadyToStart")
                    // clickHandler comes from the base class and is handed to the ad on start.
                    fullScreenAd?.start(clickHandler)
                }

                override fun onAdShown() {
                    Logger.info(TAG, "onAdShown")
                    fullScreenAd?.show()
                }

                override fun onAdHidden() {
                    Logger.info(TAG, "onAdHidden")
                    fullScreenAd?.hide()
                }

                override fun onAdDestroyed() {
                    Logger.info(TAG, "onAdDestroyed")
                    fullScreenAd?.release()
                }

            }, receiveChannelId)

            // Reported only after the ad, channel id and receiver are all assigned, so showAd can
            // use them.
            adLoaded()
        }.onFailure {
            adError(
                AdError(
                    ErrorType.LOAD_PARAM_ERROR,
                    "GFP_FAILED_TO_RESOLVE",
                    it.message ?: "Error caused by parameter during loading.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    companion object {
        private const val TAG = "NdaRewardedAdapter"

        const val KEY_PRIVACY_URL = "privacy_from_wf"

        const val KEY_PREVENT_LEAVE = "prevent_leave"

        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"

        const val KEY_REWARD_GRANT = "reward_grant"

        const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"

        /**
         * One instance shared by every completion event.
         */
        internal val DEF_REWARD: RewardInfo = RewardInfo()
    }
}
