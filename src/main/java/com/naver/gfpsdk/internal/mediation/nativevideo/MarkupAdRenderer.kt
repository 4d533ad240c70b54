/*
 * Renders the resolved ad's main markup asset in a web-view controller, forwards that controller's
 * events to the renderer callback, and reports failures as GfpError. render calls the base render,
 * builds two option objects from the markup asset and the rendering options, creates
 * NdaAdWebViewRenderer, keeps it in adController, attaches ControllerEventListener and then loads
 * the markup. onAdDetached clears the listener and destroys the controller, so nothing is
 * forwarded after that. ControllerEventListener turns each web-view event into an AdEvent or into
 * a call to this renderer's error, mute or click handling.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nativevideo.AdRenderer.AdRendererCallback
import common.Validate
import adwebview.AdWebViewErrorCode
import adwebview.AdWebViewRenderingOptions
import adwebview.AdWebViewListener
import ad.AdErrorCode
import ad.AdLoadResult
import ad.ThemeMode

/**
 * 마크업 광고 로드 및 렌덜링 클레스
 */
internal class MarkupAdRenderer(resolvedAd: ResolvedAd2) :
    BaseAdRenderer2<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * Checked once at construction with the message "Main markup is required.", so render can read
     * the asset's base URL, size and markup without null checks.
     */
    private val mainMarkup: MarkupResource = Validate.checkNotNull(
        resolvedAd.getAsset("main_markup"),
        "Main markup is required."
    )

    /**
     * Set only inside render and cleared in onAdDetached; it stays null before render, after
     * detach, or when creating the controller threw.
     */
    private var adController: NdaAdWebViewRenderer? = null

    internal fun getAdController(): NdaAdWebViewRenderer? = adController

    override fun render(
        context: Context,
        renderingOptions: MarkupAdRenderingOptions,
        callback: AdRendererCallback
    ) {
        super.render(context, renderingOptions, callback)
        try {
            val adWebViewRenderingOptions =
                AdWebViewRenderingOptions(
                    baseUrl = mainMarkup.baseUrlValue,
                    adSize = mainMarkup.responseSizeValue,
                    markup = renderingOptions.placementType,
                    clickHandler = renderingOptions.clickHandler
                )
            val ndaAdWebViewRenderingOptions =
                NdaAdWebViewRenderingOptions(
                    isJsTag = renderingOptions.isJsTag,
                    isRenewal = renderingOptions.isRenewal,
                    context = renderingOptions.bannerOptions.toNdaParamString(),
                    themeMode = renderingOptions.bannerOptions
                        .resolveTheme() as ThemeMode
                )
            NdaAdWebViewRenderer(
                context,
                adWebViewRenderingOptions,
                ndaAdWebViewRenderingOptions
            ).apply {
                // Stored before fillContent, so onAdDetached can reach and destroy a controller
                // whose markup is still loading.
                adController = this
                // The listener is attached before the markup is loaded, so events raised while
                // loading reach the callback.
                setControllerListener(ControllerEventListener())
                fillContent(mainMarkup.markupValue)
            }
        } catch (t: Throwable) {
            val errorMessage = t.message
            // The match is case-sensitive on the lowercase "webview"; a throwable with a null
            // message, or with "WebView" only in capitals, falls to GFP_INTERNAL_ERROR.
            val pair = when {
                errorMessage?.contains("webview") == true -> "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                else -> "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
            }
            onAdError(
                GfpError(
                    AdErrorCode.LOAD_ERROR,
                    pair.first,
                    pair.second ?: AdErrorCode.LOAD_ERROR.defaultErrorMessage,
                    AdLoadResult.ERROR
                )
            )
        }
    }

    override fun onAdDetached() {
        super.onAdDetached()
        // The listener is removed before destroy, so events raised while the controller tears down
        // are not forwarded to a detached renderer.
        adController?.setControllerListener(null)
        adController?.destroy()
        adController = null
    }

    /**
     * NdaAdWebViewRenderer 에서 보고 되는 이벤트를 핸들링 하고 MarkupAdRenderer로 전달되는 Listener
     */
    inner class ControllerEventListener : AdWebViewListener {
        override fun onAdLoaded() {
            adCallback?.onAdEvent(
                createAdEvent(AdEventType.MARKUP_AD_LOADED)
            )
        }

        override fun onAdUnloaded() {
            adCallback?.onAdEvent(
                createAdEvent(AdEventType.MARKUP_AD_UNLOADED)
            )
        }

        override fun onAdResize() {
            adCallback?.onAdEvent(
                createAdEvent(AdEventType.MARKUP_AD_RESIZED)
            )
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            adCallback?.onAdEvent(
                createAdEvent(AdEventType.MARKUP_AD_META_CHANGED, params)
            )
        }

        override fun onAdError(errorCode: AdWebViewErrorCode) {
            // The when is used as an expression that yields an error-code and error-name pair; for
            // example, NO_FILL_ERROR becomes LOAD_ERROR with "GFP_NO_FILL", while the three
            // template, URL and internal codes share INTERNAL_ERROR.
            when (errorCode) {
                AdWebViewErrorCode.SDK_INTERNAL_ERROR,
                AdWebViewErrorCode.INVALID_TEMPLATE_ERROR,
                AdWebViewErrorCode.INVALID_URL_ERROR,
                -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }

                AdWebViewErrorCode.NO_FILL_ERROR -> {
                    AdErrorCode.LOAD_ERROR to "GFP_NO_FILL"
                }
            }.let {
                // The qualified call reaches the renderer's own onAdError, which this listener's
                // onAdError(errorCode) would otherwise shadow; the message comes from
                // errorCode.message, or from the error code's default when that is null.
                this@MarkupAdRenderer.onAdError(
                    GfpError(
                        it.first,
                        it.second,
                        errorCode.message ?: it.first.defaultErrorMessage,
                        AdLoadResult.ERROR
                    )
                )
            }
        }

        /**
         * Mute and click events call the renderer's handlers directly instead of building an
         * AdEvent.
         */
        override fun onAdMuted() {
            this@MarkupAdRenderer.onAdMuted()
        }

        override fun onAdClicked() {
            this@MarkupAdRenderer.onAdClicked()
        }
    }

}
