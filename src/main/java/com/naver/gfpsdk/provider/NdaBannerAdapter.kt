/*
 * Banner adapter for the NDA render types that hands loading and rendering to an NdaRenderer.
 * preRequestAd creates the renderer from adInfo, and doRequestAd registers this adapter as its
 * error and event listener before loading. Renderer events are then mapped to base-class
 * callbacks, and an unload event destroys the adapter. destroy releases the renderer, after which
 * size and view queries return null.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import android.view.View

import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.ErrorListener
import com.naver.gfpsdk.internal.provider.NdaRenderer
import com.naver.gfpsdk.internal.provider.RendererParams

import kotlin.text.r

import ki.GfpLogger

import nj.AdPlacement

import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import oj.BannerAdSize

import qj.Ad
import qj.CreativeType
import qj.EventReporter
import qj.RenderType

@Provider(
    creativeType = CreativeType.BANNER,
    renderType = [
        RenderType.NDA_BANNER,
        RenderType.NDA_BANNER_JS,
        RenderType.NDA_BANNER_JS_TAG
    ]
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdLoadParams,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEventListener, ErrorListener {

    private var renderer: NdaRenderer? = null


    override fun preRequestAd() {
        super.preRequestAd()

        renderer = NdaRenderer.create(adInfo)
    }

    /**
     * If preRequestAd has not created a renderer, the request silently does nothing. Listeners are
     * set before load so that events raised during loading are received.
     */
    override fun doRequestAd() {
        val renderer = renderer ?: return

        renderer.setErrorListener(this)
        renderer.setAdEventListener(this)
        renderer.load(
            context, RendererParams(
                clickHandler, AdPlacement.INLINE,
                r.o("JS_TAG", ad.markupType), layoutType, bannerAdOptions
            )
        )
    }

    /**
     * The renderer is told only when the parent returns true for the impression;
     * adViewableImpression below follows the same rule.
     */
    override fun adRenderedImpression(): Boolean {
        return super.adRenderedImpression().also {
            if (it) {
                renderer?.onRenderedImpression()
            }
        }
    }

    override fun adViewableImpression(): Boolean {
        return super.adViewableImpression().also {
            if (it) {
                renderer?.onViewableImpression()
            }
        }
    }

    override fun getAdSize(): BannerAdSize? {
        return renderer?.getAdSize()
    }

    override fun getAdView(): View? {
        return renderer?.getAdView()
    }

    override fun onAdError(error: AdError) {
        GfpLogger.w(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.code, error.errorSubType, error.errorMessage)
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        val params = adEvent.params
        val eventType = adEvent.type

        // Event types not listed here are only logged at debug level.
        when (eventType) {
            AdEventType.MARKUP_AD_LOADED -> adLoaded()
            AdEventType.AD_CLICKED -> adClicked()
            AdEventType.MARKUP_AD_RESIZED -> adSizeChanged()
            AdEventType.AD_MUTED -> adMuted()
            AdEventType.MARKUP_AD_META_CHANGED -> adMetaChanged(params)
            AdEventType.MARKUP_AD_UNLOADED -> destroy()
            else -> GfpLogger.d(LOG_TAG, "other ad event " + adEvent.type.name)
        }
    }

    /**
     * Parent cleanup runs before the renderer is destroyed and cleared, so getAdSize and getAdView
     * return null afterward.
     */
    override fun destroy() {
        super.destroy()
        renderer?.destroy()
        renderer = null
    }

    companion object {
        private const val LOG_TAG = "NdaBannerAdapter"
    }
}
