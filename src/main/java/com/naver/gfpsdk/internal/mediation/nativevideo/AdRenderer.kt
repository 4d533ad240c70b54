/*
 * Declares what a renderer must do: renderAd draws an ad with options of the renderer's own type
 * and reports through one callback that combines the listener, ad-event and expandable-event
 * interfaces. The other methods pass lifecycle and user events on to the renderer.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import app.toolkit.ClickHandler

/**
 * @suppress
 */
internal interface AdRenderer<TRenderingOptions : RenderingOptions> {

    fun renderAd(context: Context, renderingOptions: TRenderingOptions, callback: AdRendererCallback)

    fun getClickHandler(): ClickHandler

    /**
     * Attaching has a no-op default, but every implementer must handle detaching.
     */
    fun notifyPrivateAdAttached() = Unit

    fun notifyPrivateAdDetached()

    fun onAdShown()

    fun onAdClicked()

    fun onAdError(error: GfpError)

    fun onAdMuted()

    fun onPause()

    interface AdRendererCallback :
        NdaAdListener,
        AdEvent.AdEventListener2,
        ExpandableAdEvent.ExpandableAdEventListener {

        override fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
