/*
 * Routes commands that an ad web view sends as URIs to an NdaWebViewListener: the URI scheme picks
 * mediator or ad-mute handling, the host picks the event, and query parameters carry its values.
 * Two observers are attached to the web view at construction and detached in destroy. On page load
 * they receive the serialized host parameters and the resolved theme payload. Mediator commands
 * and startMonitoring/stopMonitoring also switch exposure observation. Resizes, meta changes and
 * mute completion go to the listener, while ad-mute touch events switch the parent's touch
 * interception.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.LayoutType
import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import com.naver.ads.AdsLog
import org.json.JSONObject
import support.Preconditions
import util.StringUtils
import webview.AdWebView
import webview.AdWebViewCommandHandler
import webview.AdWebViewRenderingOptions

internal class NdaWebViewCommandHandler(
    context: Context,
    adWebViewContainer: FrameLayout,
    adWebView: AdWebView,
    private val adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    private val listener: NdaWebViewListener
) : AdWebViewCommandHandler(context, adWebViewContainer, adWebView) {

    private val exposureObserver = ComposableRendererImpl()
    private val metaParamObserver = FunctionObserver()

    /**
     * Attaching here means both observers are bound before any command or page load reaches this
     * handler; destroy is the only place they are detached.
     */
    init {
        exposureObserver.attach(adWebView)
        metaParamObserver.attach(adWebView)
    }

    override fun handleCommand(uri: Uri) {
        when (AdScriptType.fromKey(uri.scheme)) {
            AdScriptType.GLAD_MEDIATOR -> handleMediatorCommand(uri)
            AdScriptType.GLAD_AD_MUTE -> handleAdMuteCommand(uri)
            else -> AdsLog.w(LOG_TAG, "Internal error.")
        }
    }

    fun handleMediatorCommand(nativeCommand: Uri) {
        val param: Map<String, String> = resolveQueryParams(nativeCommand)

        when (NativeAdEvent.fromKey(nativeCommand.host)) {
            NativeAdEvent.RESIZE -> {
                try {
                    // Values go through Float before truncation, so "320.7" gives 320; a missing
                    // or non-numeric value throws, is logged below, and the listener is not
                    // called.
                    val width: Int = Preconditions.checkNotNull(param["width"]).toFloat().toInt()
                    val height: Int = Preconditions.checkNotNull(param["height"]).toFloat().toInt()
                    listener.onAdResized(width, height)
                } catch (e: Exception) {
                    AdsLog.w(LOG_TAG, e.message)
                }
            }
            NativeAdEvent.EXPOSURE_CHANGE_SETTING -> {
                // Any value that StringUtils.isTrue does not accept turns exposure observation
                // off.
                if (StringUtils.isTrue(param["enable"])) {
                    exposureObserver.observe()
                } else {
                    exposureObserver.unobserve()
                }
            }
            NativeAdEvent.AD_META_CHANGED -> {
                // The whole query map is forwarded unchanged, so the listener sees every parameter
                // the script sent.
                listener.onAdMetaChanged(param)
            }
            NativeAdEvent.NOT_SUPPORTED -> {
                AdsLog.w(LOG_TAG, "${nativeCommand.host} is not supported GLAD Mediator command.")
            }
        }
    }

    fun handleAdMuteCommand(nativeCommand: Uri) {
        when (AdMuteEvent.parse(nativeCommand.host)) {
            AdMuteEvent.AD_MUTE_COMPLETED -> listener.onAdMuted()
            // While a touch is in progress the parent is asked not to intercept, so the gesture
            // stays with the web view; TOUCH_ENDED hands interception back.
            AdMuteEvent.TOUCH_STARTED -> requestDisallowIntercept(true)
            AdMuteEvent.TOUCH_ENDED -> requestDisallowIntercept(false)
            AdMuteEvent.NOT_SUPPORTED -> AdsLog.w(LOG_TAG, "${nativeCommand.host} is not supported GLAD AdMute command.")
        }
    }

    fun startMonitoring() {
        exposureObserver.startMonitoring()
    }

    fun stopMonitoring() {
        exposureObserver.stopMonitoring()
    }

    override fun destroy() {
        exposureObserver.detach()
        metaParamObserver.detach()
    }

    override fun handlePageLoad() {
        val hostParamRef = ndaAdWebViewRenderingOptions.getHostParamRef()
        // If the payload cannot be turned into JSON, an empty string is passed instead, so
        // observation still starts.
        val hostParamContent = try {
            JSONObject(hostParamRef.payload.values).toString()
        } catch (e: Exception) {
            ""
        }

        exposureObserver.apply {
            registerHostParameter()
            startObserving(hostParamContent)
            if (ndaAdWebViewRenderingOptions.getLayoutTypeRef() == LayoutType.FLUID_WIDTH) {
                // The callback is only registered for FLUID_WIDTH layouts; it reports width -1
                // together with the configured ad height.
                setOnFluidWidthChangedCallback {
                    if (StringUtils.isTrue(it)) {
                        listener.onAdResized(-1, adWebViewRenderingOptions.adSize.height)
                    }
                }
            }
        }
        metaParamObserver.apply {
            startObserving(ndaAdWebViewRenderingOptions.getResolvedThemeRef().payload)
            // Fired right after startObserving so the page receives the current theme at once, not
            // only after a later change.
            fireMetaParamChanged()
        }
    }

    fun requestDisallowIntercept(disallowIntercept: Boolean) {
        // With no parent, for example when the view is detached, this does nothing.
        adWebView.parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    interface NdaWebViewListener {
        fun onAdResized(width: Int, height: Int)
        fun onAdMetaChanged(params: Map<String, String>)
        fun onAdMuted()
    }

    companion object {
        private val LOG_TAG = NdaWebViewCommandHandler::class.java.simpleName
    }
}
