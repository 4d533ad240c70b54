/*
 * Loads a native normal ad, keeps it, and hands it to NdaNativeNormalApi.prepare. Clicks, mutes,
 * media failures and 1px impressions reported by the loaded ad are forwarded to the base adapter's
 * callbacks. doRequestAd starts the asynchronous load and marks the request at once.
 * handleAdResult receives the result, and destroy frees the stored ad. A load failure becomes a
 * LOAD_ERROR whose sub type comes from a SubTypedException when one is found.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import com.naver.gfpsdk.GfpError as AdError
import ads.AdLoadParams
import ads.ErrorType
import ads.EventTrackingStatType
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.ImpressionListener
import com.naver.gfpsdk.internal.provider.NativeNormalAd
import com.naver.gfpsdk.internal.provider.SubTypedException
import core.AdTask
import core.GfpException
import logging.Logger
import model.Ad
import model.CreativeType
import model.EventReporter
import model.RenderType
import util.findCause
import util.nonnull

@Provider(creativeType = CreativeType.NATIVE, renderType = RenderType.NDA_NATIVE_NORMAL)
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle,
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters),
    AdEvent.Listener,
    ImpressionListener {

    /**
     * Set only after a successful load, and cleared by destroy so that later calls see null.
     */
    internal var nativeNormalAd: NativeNormalAd? = null

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun destroy() {
        super.destroy()
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    override fun doRequestAd() {
        requestNativeAd()
    }

    private fun requestNativeAd() {
        NativeNormalAd.load(context, adInfo, nativeAdOptions, autoPlayConfig)
            .subscribe(::handleAdResult)
        // adRequested is called right after subscribing, without waiting for the load result.
        adRequested()
    }

    private fun handleAdResult(it: AdTask<NativeNormalAd>) {
        try {
            val loadedAd = it.result().nonnull()
            nativeNormalAd = loadedAd
            loadedAd.setImpressionListener(this)
            loadedAd.setEventListener(this)
            NdaNativeNormalApi.prepare(nativeAdOptions, loadedAd, clickHandler, this)
        } catch (e: Exception) {
            // findCause looks for a GfpException. If that exception is a SubTypedException, its
            // subType is used, and otherwise the sub type is GFP_FAILED_TO_RESOLVE.
            val gfpException = findCause(e, GfpException::class.java)
            val subType = if (gfpException is SubTypedException) {
                gfpException.subType()
            } else {
                "GFP_FAILED_TO_RESOLVE"
            }
            adError(
                AdError(
                    ErrorType.LOAD_ERROR,
                    subType,
                    gfpException.message ?: "Load adError.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    override fun onAdError(error: AdError) {
        Logger.w(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorCode.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    /**
     * Only clicks, mutes and lazy media render failures are forwarded. Every other event type is
     * only logged at debug level.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.Type.AD_CLICKED -> adClicked()
            AdEvent.Type.AD_MUTED -> adMuted()
            AdEvent.Type.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> Logger.d(
                LOG_TAG,
                "Do not handle event: " + adEvent.type.name
            )
        }
    }

    /**
     * Called by the loaded ad, which has this adapter as its ImpressionListener, and reported as a
     * rendered impression.
     */
    override fun onImpress1px() {
        adRenderedImpression()
    }

    companion object {
        private const val LOG_TAG = "NdaNativeNormalAdapter"
    }
}
