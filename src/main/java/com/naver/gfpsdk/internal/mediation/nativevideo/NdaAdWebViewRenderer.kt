/*
 * Hosts a native ad web view. It loads HTML with the OMID script injected, sends custom-scheme
 * commands to the right place, and sizes its container from dp values. fillContentInternal creates
 * an NdaWebViewCommandHandler whose listener feeds resize, meta and mute events back here.
 * handleAdCommanded routes commands either to JS-tag load signals or to that handler. Success or
 * error is reported at most once, through isFinished. When useJsTag is off, a page load reports
 * success; when it is on, only JS-tag FINISH_LOAD or FAIL_LOAD does. The nested factory builds one
 * renderer per create call.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import com.naver.ads.AdLog
import ad.mediation.OmidManager
import webview.AdController
import webview.AdWebView
import webview.AdWebViewController
import webview.AdWebViewErrorCode
import webview.AdWebViewRenderingOptions
import webview.MarkupContent
import mraid.MraidPlacementType
import template.RenderConfig
import template.ViewType
import app.toolkit.ClickHandler
import app.toolkit.IntentClickHandler
import support.dpToPixelsInt

internal class NdaAdWebViewRenderer(
    context: Context,
    adWebViewRenderingOptions: AdWebViewRenderingOptions,
    ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
) : AdWebViewController<NdaAdWebView>(context, adWebViewRenderingOptions) {

    private val ndaRenderingOptions = ndaAdWebViewRenderingOptions

    /**
     * When true, a finished page load does not report loaded; the result waits for a JS-tag
     * command.
     */
    private val usesJsTagSignal = ndaAdWebViewRenderingOptions.useJsTag

    /**
     * Set by whichever of notifyAdLoaded or notifyAdError runs first and never reset, so later
     * reports are dropped.
     */
    private var isFinished = false
    /**
     * Negative dimensions become MATCH_PARENT; others are treated as dp and converted to pixels.
     * Example: width -1, height 100 gives MATCH_PARENT by 100dp in pixels, centred. Layout params
     * are applied on every assignment, but onAdResize fires only when the value changed.
     */
    internal var currentSize = adWebViewRenderingOptions.adWebViewSize
        set(value) {
            val newWidth = if (value.width < 0) {
                RelativeLayout.LayoutParams.MATCH_PARENT
            } else {
                suggestedContext.dpToPixelsInt(value.width)
            }
            val newHeight = if (value.height < 0) {
                RelativeLayout.LayoutParams.MATCH_PARENT
            } else {
                suggestedContext.dpToPixelsInt(value.height)
            }

            val layoutParams = RelativeLayout.LayoutParams(newWidth, newHeight).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            adWebViewContainer.layoutParams = layoutParams
            // Must be compared before the backing field is overwritten; otherwise it would always
            // be equal.
            val sizeChanged = field != value
            field = value

            if (sizeChanged) {
                listener?.onAdResize()
            }
        }
    /**
     * Created in fillContentInternal and cleared in destroy, so every use goes through a null
     * check.
     */
    internal var renderer: NdaWebViewCommandHandler? = null

    /**
     * The handler is destroyed and dropped before the base class tears down.
     */
    override fun destroy() {
        renderer?.destroy()
        renderer = null
        super.destroy()
    }

    override fun createAdWebView(): NdaAdWebView = NdaAdWebView(
        applicationContext,
        renderingOptions,
    )

    /**
     * Uses the raw dp values of currentSize, not the pixel values given to the layout.
     */
    internal fun createRenderConfig(): RenderConfig {
        val (width, height) = currentSize
        // A width of -1 means the ad spans the full width
        val expanded = width == -1
        return RenderConfig().apply {
            this.width = width
            this.height = height
            this.expanded = expanded
        }
    }

    override fun fillContentInternal(adWebView: AdWebView, html: String) {

        // Builds the command handler for this web view. Its listener writes resized dimensions
        // into currentSize and relays meta and mute events to the controller listener.
        renderer = NdaWebViewCommandHandler(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaRenderingOptions,
            object : NdaWebViewCommandHandler.NdaWebViewListener {
                override fun onAdResized(width: Int, height: Int) {
                    // Each layout type decides which dimensions may be -1: width only in the
                    // full-width types, and height only in the right-image types. Zero is never
                    // accepted.
                    val (widthCheck, heightCheck) = when (ndaRenderingOptions.layoutType) {
                        ViewType.LEFT_IMAGE ->
                            (width > 0) to (height > 0)
                        ViewType.LEFT_IMAGE_FULL_WIDTH ->
                            (width == -1 || width > 0) to (height > 0)
                        ViewType.RIGHT_IMAGE ->
                            (width > 0) to (height == -1 || height > 0)
                        ViewType.RIGHT_IMAGE_FULL_WIDTH ->
                            (width == -1 || width > 0) to (height == -1 || height > 0)
                    }

                    // A rejected dimension falls back to the initial size from renderingOptions,
                    // not to currentSize. Example: LEFT_IMAGE with (-1, 250) gives the initial
                    // width with height 250.
                    val resizedWidth = if (widthCheck) width else renderingOptions.adWebViewSize.width
                    val resizedHeight = if (heightCheck) height else renderingOptions.adWebViewSize.height

                    // Goes through the currentSize setter, which relays out the container and may
                    // fire onAdResize.
                    currentSize = MarkupContent(
                        resizedWidth,
                        resizedHeight
                    )
                }

                override fun onAdMetaChanged(params: Map<String, String>) {
                    listener?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listener?.onAdMuted()
                }
            }
        )

        // The OMID script is added to the markup before the web view loads it.
        val content = OmidManager.injectOmidScriptToAdm(html)
        adWebView.loadHtml(content)
    }

    /**
     * GFP_TAG commands become load signals. Mute and mediator commands go to the handler and are
     * dropped if none exists yet. Any other scheme is only logged.
     */
    override fun handleAdCommanded(uri: Uri) {
        val scheme = CommandScheme.fromKey(uri.scheme)
        when (scheme) {
            CommandScheme.GFP_TAG -> handleJsTagCommand(uri)

            CommandScheme.GLAD_AD_MUTE,
            CommandScheme.GLAD_MEDIATOR -> {
                renderer?.handleCommand(uri)
            }
            else -> AdLog.warn(LOG_TAG, "${uri.scheme} is not supported scheme.")
        }
    }

    internal fun stopRenderer() {
        renderer?.stopMonitoring()
    }

    /**
     * Resumes monitoring on the handler and starts web view measurement; stopRenderer is its
     * counterpart.
     */
    internal fun releaseRenderer() {
        renderer?.startMonitoring()
        adWebView?.startMeasurement()
    }

    override fun handleSuccessToLoad() {
        // The handler hears about the page load first, even when the loaded report is deferred to
        // a JS tag.
        renderer?.handlePageLoad()
        if (!usesJsTagSignal) {
            notifyAdLoaded()
        }
    }

    override fun handleFailedToLoad(errorCode: AdWebViewErrorCode) {
        notifyAdError(errorCode)
    }

    override fun handleConfigurationChange() {
    }

    /**
     * OMID measurement starts before the listener hears onAdLoaded, and only on the first report.
     */
    internal fun notifyAdLoaded() {
        if (!isFinished) {
            adWebView?.startOmidMeasurement()
            listener?.onAdLoaded()
            isFinished = true
        }
    }

    internal fun notifyAdError(errorCode: AdWebViewErrorCode) {
        if (!isFinished) {
            listener?.onAdError(errorCode)
            isFinished = true
        }
    }

    /**
     * JS-tag commands are ignored with a warning unless useJsTag is set. The URI host picks the
     * event, and FAIL_LOAD is reported as FAILED_TO_LOAD.
     */
    internal fun handleJsTagCommand(uri: Uri) {
        if (!usesJsTagSignal) {
            AdLog.warn(LOG_TAG, "\"${uri.scheme} is not supported scheme.\"")
            return
        }

        when (LoadEvent.fromKey(uri.host)) {
            LoadEvent.FINISH_LOAD -> notifyAdLoaded()
            LoadEvent.FAIL_LOAD -> notifyAdError(AdWebViewErrorCode.FAILED_TO_LOAD)
            LoadEvent.NOT_SUPPORTED -> AdLog.warn(LOG_TAG, "${uri.host} is not supported JS-Tag command.")
            else -> Unit
        }
    }

    companion object {
        private const val LOG_TAG = "u1"
    }

    /**
     * Builds AdWebViewRenderingOptions from the base URL, placement type and click handler, plus
     * the size passed to create. Placement defaults to INLINE and clicks to an IntentClickHandler.
     */
    class NdaAdWebViewFactory @JvmOverloads constructor(
        private val baseUrl: String,
        private val mraidPlacementType: MraidPlacementType = MraidPlacementType.INLINE,
        private val clickHandler: ClickHandler = IntentClickHandler(),
        private val ndaRenderingOptions: NdaAdWebViewRenderingOptions,
    ) : AdController.Factory {

        /**
         * Every call returns a new renderer, and all of them share this factory's
         * ndaRenderingOptions.
         */
        override fun create(context: Context, adWebViewSize: MarkupContent): AdController {
            val renderingOptions = AdWebViewRenderingOptions(
                baseUrl,
                adWebViewSize,
                mraidPlacementType,
                clickHandler,
            )

            return NdaAdWebViewRenderer(
                context,
                renderingOptions,
                ndaRenderingOptions,
            )
        }
    }
}
