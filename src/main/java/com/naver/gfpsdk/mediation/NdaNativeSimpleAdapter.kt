/*
 * Adapts a NativeSimpleAd to the GfpNativeSimpleAdAdapter base class. doRequestAd starts creating
 * the ad asynchronously. The completion handler then either registers this adapter as the ad's
 * listener, event listener and expandable event listener and passes the ad to
 * NdaNativeSimpleApi.prepare, or turns the failure into a load error. The created ad is kept in
 * nativeSimpleAd so that destroy can release it. Callbacks from the ad are forwarded to the base
 * class's reporting methods.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAdListener
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nativevideo.ResolveException
import ad.AdErrorCode as AdErrorType
import ad.AdParam
import ad.AdLoadResult as EventTrackingStatType
import ad.ExpandableAdEvent
import ad.mediation.CreativeType
import ad.mediation.ProviderInfo
import app.toolkit.ExceptionUnwrapper
import app.toolkit.Preconditions2
import tasks.Task2
import tasks.TaskRuntimeException

@Provider(creativeType = CreativeType.NATIVE, renderType = ProviderInfo.NDA_NATIVE_SIMPLE)
class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters),
    NdaAdListener,
    AdEvent.AdEventListener,
    ExpandableAdEvent.ExpandableAdEventListener {

    /**
     * Holds a value only after a successful resolve. It is null before that and again after
     * destroy.
     */
    private var nativeSimpleAd: NativeSimpleAd? = null

    /**
     * The extra parameters are parsed into VideoAdCommonParam before creation starts. adRequested
     * runs as soon as the completion listener is registered and does not wait for the creation
     * task to finish.
     */
    fun requestAd2() {
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        Task2.addOnCompleteListener(
            NativeSimpleAd.createAsync(
                context,
                adInfo,
                nativeSimpleAdOptions,
                autoPlayConfig,
                videoAdCommonParam
            ),
            ::resolveAd
        )
        adRequested()
    }

    /**
     * Completion handler for the creation task. Any exception thrown while reading the result, in
     * the null check or during the setup below lands in the catch block and is reported as a
     * LOAD_ERROR.
     */
    private fun resolveAd(task: Task2<NativeSimpleAd>) {
        try {
            val nativeSimpleAd = task.result
            Preconditions2.checkNotNull(nativeSimpleAd)
            // The ad is stored before the listeners and prepare are set up, so destroy can release
            // it from this point on.
            this.nativeSimpleAd = nativeSimpleAd
            nativeSimpleAd.setAdListener(this)
            nativeSimpleAd.setAdEventListener(this)
            nativeSimpleAd.setExpandableAdEventListener(this)
            resolveResult = nativeSimpleAd.resolveResult
            // This adapter is passed as the callback, so the prepared api or a no-fill error comes
            // back through its NativeSimpleApi.Callback methods.
            NdaNativeSimpleApi.prepare(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, this)
        } catch (e: Exception) {
            // The exception is unwrapped to its TaskRuntimeException cause where one exists. A
            // ResolveException supplies its own resolveResult and sub code, and any other failure
            // keeps "GFP_FAILED_TO_RESOLVE". For example, a ResolveException with errorSubType S
            // becomes a GfpError of type LOAD_ERROR with sub code S.
            val tre = ExceptionUnwrapper.unwrap(e, TaskRuntimeException::class.java)
            var subCode = "GFP_FAILED_TO_RESOLVE"
            if (tre is ResolveException) {
                resolveResult = tre.resolveResult
                subCode = tre.errorSubType
            }
            // If the exception has no message, the text "Load adError." is used instead.
            adError(
                GfpError(
                    AdErrorType.LOAD_ERROR,
                    subCode,
                    tre.message ?: "Load adError.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    override fun doRequestAd() {
        requestAd2()
    }

    /**
     * The base class is destroyed first, then the ad. Because of the null-safe call, the ad step
     * does nothing when no ad was ever resolved.
     */
    override fun destroy() {
        super.destroy()
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun onImpress1px() {
        adRenderedImpression()
    }

    /**
     * Only four event types are forwarded. Any other type is logged at debug level and dropped.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.PRIVACY_CLICKED -> privacyClicked()
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> {
                AdsLog.debug(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
            }
        }
    }

    /**
     * Errors the ad reports after loading are logged with their code, sub code and message, then
     * passed on unchanged.
     */
    override fun onAdError(error: GfpError) {
        AdsLog.warn(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
        expandableAdEventFired(event)
    }

    companion object {
        private val LOG_TAG: String = NdaNativeSimpleAdapter::class.java.simpleName
    }

}
