/*
 * Base for native ad renderers that holds the ad, the callback and the click handler set by
 * render, and turns lifecycle hooks into AdEvent objects sent to that callback. handleClick builds
 * a click action and hands it to the caller, and that action later reaches dispatchClick, which
 * opens URLs through the click handler and reports the click. Events are only delivered between
 * render and onAdDetached.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.mediation.TrackerSender
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.NativeData
import app.toolkit.ClickHandler

internal abstract class BaseAdRenderer2<TRenderingOptions : RenderingOptions>(
    val resolvedAd: ResolvedAd2
) : AdRenderer<TRenderingOptions> {

    /**
     * Null before render and after onAdDetached; every emitter uses ?. so events in those periods
     * are dropped.
     */
    var callback: AdRenderer.AdRendererCallback? = null
        private set

    private var renderingClickHandler: ClickHandler? = null

    /**
     * Until render stores a handler from the options, this falls back to the SDK-wide click
     * handler.
     */
    final override val clickHandler: ClickHandler
        get() = renderingClickHandler ?: InternalGfpSdk.getSdkProperties2().clickHandler

    override fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        renderingClickHandler = renderingOptions.clickHandler
        this.callback = callback
    }

    override fun onAdDetached() {
        callback = null
    }

    override fun onAdError(error: GfpError) {
        callback?.onAdError(error)
    }

    final override fun onPause() {
        callback?.onAdEvent(
            createAdEvent(AdEvent.AdEventType.PRIVACY_CLICKED)
        )
    }

    override fun onAdShown() {
        callback?.onAdEvent(
            createAdEvent(AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED)
        )
    }

    override fun onAdClicked() {
        callback?.onAdEvent(
            createAdEvent(AdEvent.AdEventType.AD_CLICKED)
        )
    }

    override fun onAdMuted() {
        callback?.onAdEvent(
            createAdEvent(AdEvent.AdEventType.AD_MUTED)
        )
    }

    /**
     * Wraps the type and extra map in an anonymous AdEvent; extra is empty unless given.
     */
    fun createAdEvent(
        type: AdEvent.AdEventType,
        extra: Map<String, String> = emptyMap()
    ): AdEvent {
        return object : AdEvent {
            override val type: AdEvent.AdEventType = type
            override val extra: Map<String, String> = extra
        }
    }

    open fun handleClick(
        context: Context,
        link: NativeData.Link,
        onClickCaller: (clickAction: Runnable) -> Unit
    ) {
        // The click action is not run here: onClickCaller receives it and decides when to run it,
        // and it is offered only when it can do something.
        var needsClickCaller = false
        val clickAction: Runnable = if (link.clickUrl == LINK_SEPARATOR) {
            needsClickCaller = true
            // A "#" link opens nothing; only its trackers are sent.
            Runnable { TrackerSender.sendTrackers(link.trackers) }
        } else {
            // Nulls and blank strings are dropped, keeping clickUrl ahead of fallbackUrl; for
            // example, a null clickUrl with a fallbackUrl of "  " leaves an empty list, so nothing
            // is offered and the click is ignored.
            val urls = listOf(link.clickUrl, link.fallbackUrl)
                .filterNotNull()
                .filterNot { it.isBlank() }
            needsClickCaller = urls.isNotEmpty()
            Runnable {
                dispatchClick(context, urls, link)
            }
        }

        if (needsClickCaller) {
            onClickCaller(clickAction)
        }
    }

    private fun dispatchClick(context: Context, urls: List<String>, link: NativeData.Link) {
        // Trackers and onAdClicked fire only when the handler reports that it handled one of the
        // URLs.
        if (clickHandler.handleClick(context, *urls.toTypedArray())) {
            TrackerSender.sendTrackers(link.trackers)
            onAdClicked()
        }
    }

    companion object {
        const val LINK_SEPARATOR = "#"
    }
}
