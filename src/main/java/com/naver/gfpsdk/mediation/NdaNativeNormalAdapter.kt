/*
 * Loads one native normal ad and reports its lifecycle to the base adapter. doRequestAd activates
 * OmidManager and starts an asynchronous creation through NativeNormalAd.FACTORY, with onResult
 * registered as the callback. When the task completes, onResult keeps the ad, registers this
 * adapter as its error and event listener, and passes it to NdaNativeNormalApi.prepare with this
 * adapter as the callback. Events from the ad are then mapped to base-class calls. nativeAd is
 * null until a result arrives and again after destroy, so every later use goes through a safe
 * call.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdParam
import ad.mediation.AdProvider
import ad.mediation.AdType
import ad.mediation.OmidManager
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAdListener
import com.naver.gfpsdk.internal.mediation.nativevideo.ResolveException
import app.toolkit.ExceptionUnwrapper
import app.toolkit.Preconditions2
import tasks.Task2
import tasks.TaskRuntimeException

@Provider(creativeType = AdType.NATIVE, renderType = AdProvider.NDA_NATIVE_NORMAL)
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), NdaAdListener, AdEvent.Listener {
    companion object {
        val LOG_TAG = NdaNativeNormalAdapter::class.java.simpleName
    }

    /**
     * Assigned only in onResult and cleared in destroy; while null, the impression, error and mute
     * paths skip their ad calls.
     */
    private var nativeAd: NativeNormalAd? = null

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun doRequestAd() {
        OmidManager.activate(context)
        requestNativeAd()
    }

    /**
     * Runs the base-class viewable-impression handling before the ad's OMID impression.
     */
    override fun adViewableImpression() {
        super.adViewableImpression()
        nativeAd?.invokeOmidImpression()
    }

    override fun onAdError(error: GfpError) {
        AdsLog.warn(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorCode.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
        // Visibility tracking stops only after the error has been reported.
        nativeAd?.finishTrackingVisibility()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.Type.AD_SLOT_CLICKED -> {
                (adEvent.extras["slotIndex"] as String?)?.let {
                    adSlotClicked(it.toInt())
                }
            }
            AdEvent.Type.AD_MUTED -> {
                adMuted()
                // Muting also ends visibility tracking on the ad.
                nativeAd?.finishTrackingVisibility()
            }
            AdEvent.Type.AD_CLICKED -> adClicked()
            AdEvent.Type.PRIVACY_CLICKED -> privacyClicked()
            AdEvent.Type.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> AdsLog.debug(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    override fun onImpress1px() {
        adRenderedImpression()
    }

    private fun requestNativeAd() {
        // Reads the shared video parameters from the extras bundle handed to the adapter.
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        Task2.addCallback(
            NativeNormalAd.FACTORY.create(
                context,
                adInfo,
                nativeAdOptions,
                autoPlayConfig,
                videoAdCommonParam
            )
        ) { onResult(it) }
        // Called once the callback is registered, without waiting for the creation result.
        adRequested()
    }

    private fun onResult(task: Task2<NativeNormalAd>) {
        try {
            // A null result throws here, so it lands in the catch below together with any
            // exception thrown by the listener setup or by prepare.
            val nativeNormalAd = Preconditions2.requireNotNull(task.result)
            nativeAd = nativeNormalAd
            nativeNormalAd.setErrorListener(this)
            nativeNormalAd.setEventListener(this)
            NdaNativeNormalApi.prepare(
                nativeAdOptions, nativeNormalAd, clickHandler, this
            )
        } catch (e: Exception) {
            // Strips TaskRuntimeException wrappers so a ResolveException underneath supplies its
            // own subtype. Any other cause falls back to "GFP_FAILED_TO_RESOLVE", and a null
            // message becomes "Load adError.".
            val unwrapped = ExceptionUnwrapper.unwrap(e, TaskRuntimeException::class.java)
            val errorSubCode =
                if (unwrapped is ResolveException) unwrapped.errorSubType else "GFP_FAILED_TO_RESOLVE"
            adError(
                GfpError(
                    AdErrorCode.LOAD_ERROR,
                    errorSubCode,
                    unwrapped.message ?: "Load adError.",
                    AdLoadResult.ERROR
                )
            )
        }
    }

    /**
     * The base class is destroyed first, then the ad. The reference is cleared so later safe calls
     * find nothing.
     */
    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }
}
