/*
 * Builds a markup ad from AdInfo. A complete HTML document in the ad markup is used as is; any
 * other markup is wrapped in the ad's template after the bridge script and the privacy and mute
 * URLs are filled in. After checking the response size and choosing a base URL, it creates one
 * event handler under the key "main_markup". It wraps that handler in a ResolvedAdResources
 * instance shared by the ad and its MarkupAdRenderer. The web view and render config come from the
 * renderer's ad controller and are null while it has none.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import callback.AdSize
import ad.ApiUrls
import android.view.View
import com.naver.gfpsdk.internal.AdInfo
import markup.MarkupContent
import support.Preconditions
import java.util.regex.Pattern

/** @suppress */
internal class MarkupAd(resolvedAd: ResolvedAd2, private val markupAdRenderer: MarkupAdRenderer) :
    BaseAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * Returns the same MarkupAdRenderer given to the constructor.
     */
    override val renderer: AdRenderer<MarkupAdRenderingOptions>
        get() = this.markupAdRenderer

    fun pauseAd() {
        this.renderedAd?.stopRenderer()
    }

    fun resumeAd() {
        this.renderedAd?.releaseRenderer()
    }

    val adOptions: AdSize?
        get() = this.renderedAd?.createRenderConfig()

    val adWebView: View?
        get() = this.markupAdRenderer.getAdController()?.adWebViewContainer

    val renderedAd: NdaAdWebViewRenderer?
        get() = this.markupAdRenderer.getAdController()

    companion object {

        private const val AD_MARKUP_PLACEHOLDER = "{{adm}}"

        private const val SDK_INIT_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"

        private const val BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"

        private const val PRIVACY_URL_PLACEHOLDER = "%%PRIV_URL%%"

        private const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"

        // Without DOTALL the outer .* cannot cross line breaks, so any text before <html or after
        // </html> must be on the same line for the markup to count as full.
        private val MARKUP_PATTERN = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun createFromInfo(adInfo: AdInfo): MarkupAd {
            // Trimming comes before the blank check and the pattern match, so whitespace-only
            // markup fails here.
            val html = adInfo.adm.trim()
            Preconditions.checkNotBlank(html, "Ad Markup is blank.")

            val isFullMarkup = MARKUP_PATTERN.matcher(html).matches()
            val markup: String
            if (isFullMarkup) {
                markup = html
            } else {
                val adChoice = adInfo.adChoice
                // A missing adChoice or URL becomes an empty string, so its placeholder is removed
                // rather than left in the page.
                val privacyUrl = adChoice?.privacy ?: ""
                val muteUrl = adChoice?.mute ?: ""
                val template = adInfo.template
                // A template is required only when the markup is not a full document.
                Preconditions.checkNotBlank(template, "Template is blank.")

                val resultHtml = template
                    .replace(SDK_INIT_PLACEHOLDER, BRIDGE_SCRIPT)
                    .replace(PRIVACY_URL_PLACEHOLDER, privacyUrl)
                    .replace(MUTE_URL_PLACEHOLDER, muteUrl)

                // For example, template "<body>{{adm}}</body>" with markup "<div/>" yields
                // "<body><div/></body>". A template without {{adm}} is rejected.
                Preconditions.checkState(
                    "Template has no target string for replacing adm.",
                    resultHtml.contains(AD_MARKUP_PLACEHOLDER),
                )
                markup = resultHtml.replace(AD_MARKUP_PLACEHOLDER, html)
            }

            val responseSize = adInfo.responseSize
            Preconditions.checkNotNull(responseSize, "Response size is null.")

            val h = responseSize.height
            val w = responseSize.width
            // Both sides must be positive, so a 320x0 response fails.
            Preconditions.checkState("Invalid response size.", w > 0 && h > 0)

            // A null or blank base URL falls back to the GFP server URL.
            val baseUrl = adInfo.baseUrl.takeUnless { it.isNullOrBlank() } ?: ApiUrls.getGfpServerUrl()
            val markupContext = MarkupContent(width = w, height = h)
            val handler = AdEventHandler2(
                adEventKey = "main_markup",
                markup = markup,
                baseUrl = baseUrl,
                markupContext = markupContext,
            )

            val resources = ResolvedAdResources(
                adEventHandlers = mapOf("main_markup" to handler),
            )

            // Passing the same resources instance to both means the ad and its renderer see the
            // same handler.
            return MarkupAd(resources, MarkupAdRenderer(resources))
        }
    }
}
