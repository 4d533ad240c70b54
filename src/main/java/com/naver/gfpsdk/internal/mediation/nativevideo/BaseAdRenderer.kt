/*
 * Wraps an abstract AdRenderer so that its callbacks reach whichever event, expandable-event and
 * error listeners are set when each callback fires, and answers component lookups by key from the
 * resolved ad. The listeners are plain nullable fields read inside the callback, so setting one
 * after render still takes effect, and a null listener silently drops its events. destroy clears
 * all three listeners before telling the renderer that the ad is detached.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.ExpandableAdEvent
import android.content.Context
import androidx.annotation.CallSuper
import com.naver.gfpsdk.GfpError

internal abstract class BaseAdRenderer<TRenderingOptions : RenderingOptions>(private val resolvedAd: ResolvedAd2) :
    NativeComponentProvider {

    private var eventListener: AdEvent.AdEventListener2? = null
    private var expandableEventListener: ExpandableAdEvent.ExpandableAdEventListener? = null
    var errorListener: NdaAdListener? = null
        private set
    abstract val renderer: AdRenderer<TRenderingOptions>

    fun setAdErrorListener(adErrorListener: NdaAdListener) {
        errorListener = adErrorListener
    }

    fun setAdEventListener(adEventListener: AdEvent.AdEventListener2?) {
        eventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ExpandableAdEvent.ExpandableAdEventListener) {
        expandableEventListener = expandableAdEventListener
    }

    /**
     * The callback object reads the listener fields on every call instead of capturing them, so
     * later setter calls or destroy change where events go.
     */
    open fun render(context: Context, renderingOptions: TRenderingOptions) {
        renderer.render(context, renderingOptions, object : AdRenderer.AdRendererCallback {
            override fun onAdEvent(adEvent: AdEvent) {
                eventListener?.onAdEvent(adEvent)
            }

            override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                expandableEventListener?.onExpandableAdEvent(event)
            }

            override fun onAdError(error: GfpError) {
                errorListener?.onAdError(error)
            }
        })
    }

    override fun getRichMediaComponent(key: String): TrackingResource? {
        return resolvedAd.getLinkAsset(key)
    }

    override fun getButtonComponent(key: String): ImageResource? {
        return resolvedAd.getImageAsset(key)
    }

    override fun getMediaComponent(key: String): VideoResource? {
        return resolvedAd.getMetricAsset(key)
    }

    override fun getImageComponent(key: String): LabelResource? {
        return resolvedAd.getTextAsset(key)
    }

    override fun getTextComponent(key: String): MarkupResource? {
        return resolvedAd.getAsset(key)
    }

    /**
     * Overrides must call super so the listeners are released and onAdDetached runs; because the
     * fields are cleared first, any event raised during detach is dropped.
     */
    @CallSuper
    override fun destroy() {
        errorListener = null
        eventListener = null
        expandableEventListener = null
        renderer.onAdDetached()
    }
}
