/*
 * Loads a native simple ad and connects it to the provider's adapter callbacks. doRequestAd starts
 * the load. onNativeAdLoaded then stores the ad, registers this adapter as its click and event
 * listener, and hands it to NdaNativeSimpleApi.prepare with this adapter as the callback. Load
 * failures are reported through adError as LOAD_ERROR. Later ad events are mapped to adapter
 * calls, and destroy releases the stored ad.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import com.naver.gfpsdk.internal.provider.AdClickListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.NdaNativeSimpleAd
import com.naver.gfpsdk.internal.provider.ResolveException
import dj.ExceptionUtils
import dj.Preconditions
import ki.Logger
import oi.LoadException
import oi.Single
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import qj.Ad
import qj.CreativeType
import qj.EventReporter
import qj.RenderType

@Provider(
    creativeType = CreativeType.NATIVE,
    renderType = RenderType.NDA_NATIVE_SIMPLE
)
class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters),
    AdEvent.Listener, AdClickListener {
    private var nativeAd: NdaNativeSimpleAd? = null

    companion object {
        private const val LOG_TAG = "NdaNativeSimpleAdapter"
        /**
         * Handles the load result. Any exception from reading the value or registering listeners
         * is caught here and reported. Failures inside prepare are handled by prepare itself.
         */
        private fun onNativeAdLoaded(adapter: NdaNativeSimpleAdapter, it: Single<NdaNativeSimpleAd>) {
            try {
                val ndaNativeSimpleAd = Preconditions.checkNotNull(it.value())
                adapter.nativeAd = ndaNativeSimpleAd
                ndaNativeSimpleAd.setAdClickListener(adapter)
                ndaNativeSimpleAd.addEventListener(adapter)

                // The resolve result is stored before prepare runs, so the adapter has it whether
                // prepare reports success or an API error.
                adapter.adResolveResult = ndaNativeSimpleAd.resolveResult
                val clickHandler = adapter.clickHandler
                NdaNativeSimpleApi.prepare(adapter.nativeSimpleAdOptions, ndaNativeSimpleAd, clickHandler, adapter)
            } catch (e: Exception) {
                // If the unwrapped cause is a ResolveException, it supplies both the resolve
                // result and the error sub-type. Any other cause gets GFP_FAILED_TO_RESOLVE and
                // leaves adResolveResult unchanged.
                val cause = ExceptionUtils.unwrap(e, LoadException::class.java)
                val errorSubType: String
                if (cause is ResolveException) {
                    adapter.adResolveResult = cause.resolveResult
                    errorSubType = cause.errorSubType
                } else {
                    errorSubType = "GFP_FAILED_TO_RESOLVE"
                }
                // A cause with a null message is reported with the fallback text "Load adError.".
                adapter.adError(
                    AdError(
                        ErrorType.LOAD_ERROR,
                        errorSubType,
                        cause.message ?: "Load adError.",
                        EventTrackingStatType.ERROR
                    )
                )
            }
        }
    }

    /**
     * Errors raised by the ad are logged with their code, sub-code and message, then passed on
     * unchanged.
     */
    override fun onAdError(error: AdError) {
        Logger.logFormat(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.type.code, error.subType, error.message
        )
        adError(error)
    }

    override fun hasAdditionalImpressionEvents(): Boolean {
        return true
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun doRequestAd() {
        loadAd()
    }

    override fun destroy() {
        super.destroy()
        // Clearing the field after destroying the ad means a repeated destroy call skips the ad's
        // destroy.
        nativeAd?.destroy()
        nativeAd = null
    }

    private fun loadAd() {
        NdaNativeSimpleAd.load(context, adInfo, nativeSimpleAdOptions)
            .subscribe({ onNativeAdLoaded(this, it) })
        adRequested()
    }

    /**
     * Only click, mute and lazy media render failure events reach the adapter; every other event
     * type is only logged by name.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.Type.AD_CLICKED -> adClicked()
            AdEvent.Type.AD_MUTED -> adMuted()
            AdEvent.Type.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> Logger.log(LOG_TAG, "Do not handle event: " + adEvent.type.name)
        }
    }
}
