/*
 * Exposes a loaded NativeNormalAd through the NativeNormalApi interface. Instances come only from
 * prepare, which requires a non-null ad, builds the API and hands it to callback.onPrepared; if
 * that fails, it reports a no-fill error to onApiError instead. Text and image getters look up
 * label and image assets by fixed keys such as "title" and "main_image", and the extra getters
 * accept any key; a missing asset yields null. Viewing is delegated to one
 * NdaNativeNormalAdTracker built at construction. Custom ad choices are disabled, so adChoicesData
 * and muteAd only log a warning.
 */
package com.naver.gfpsdk.mediation

import android.view.ViewGroup
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nativevideo.ThemeBackgroundColorProvider
import callback.AdChoicesData
import ad.AdErrorCode
import ad.AdLoadResult
import ad.AdMuteReason
import ad.BackgroundColorOption
import ad.DrawableAsset
import ad.MediaData
import ad.NativeMediaOptions
import ad.TextOption
import ad.mediation.AdProvider
import app.toolkit.ClickHandler
import app.toolkit.Preconditions2

class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeMediaOptions,
    private val nativeAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {
    companion object {
        val LOG_TAG = NdaNativeNormalApi::class.java.simpleName

        /**
         * onPrepared is called inside the try. An exception it throws is therefore also reported
         * through onApiError as "GFP_NO_FILL", with "No ads found." used when the exception has no
         * message.
         */
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeMediaOptions,
            nativeAd: NativeNormalAd?,
            clickHandler: ClickHandler,
            callback: NativeNormalApi.Callback
        ) {
            try {
                val renderableNativeAd = Preconditions2.checkNotNull(nativeAd, "NdaNativeAd is null.")
                val nativeAdApi = NdaNativeNormalApi(
                    nativeAdOptions,
                    renderableNativeAd,
                    clickHandler,
                    callback
                )
                callback.onPrepared(nativeAdApi)
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError(
                        AdErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message ?: "No ads found.", AdLoadResult.NO_FILL
                    )
                )
            }
        }
    }

    /**
     * Built once per API instance from the same options, ad and click handler. The tracker getter
     * always returns this instance.
     */
    private val adTracker: NdaNativeNormalAdTracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeAd, clickHandler)

    /**
     * Read from the ad on every access rather than cached, so it reflects the ad's current state.
     */
    override val isAdInvalidated: Boolean
        get() = nativeAd.isAdInvalidated()

    override val renderType: AdProvider
        get() = AdProvider.NDA_NATIVE_NORMAL

    override val title: String?
        get() = findText("title")

    override val titleWithOption: TextOption?
        get() = findTextWithOption("title")

    override val icon: DrawableAsset?
        get() = findImage("icon")

    override val iconAltText: String?
        get() = nativeAd.getIconAltText()

    override val advertiserName: String?
        get() = findText("advertiser")

    override val advertiserNameWithOption: TextOption?
        get() = findTextWithOption("advertiser")

    override val image: DrawableAsset?
        get() = findImage("main_image")

    override val mediaAltText: String?
        get() = nativeAd.getMediaAltText()

    override val mediaData: MediaData
        get() = nativeAd.getMediaData()

    override val body: String?
        get() = findText("body")

    override val bodyWithOption: TextOption?
        get() = findTextWithOption("body")

    override val callToAction: String?
        get() = findText("call_to_action")

    override val callToActionWithOption: TextOption?
        get() = findTextWithOption("call_to_action")

    override val socialContext: String?
        get() = findText("social_context")

    override val socialContextWithOption: TextOption?
        get() = findTextWithOption("social_context")

    override val notice: String?
        get() = findText("notice")

    override val noticeWithOption: TextOption?
        get() = findTextWithOption("notice")

    /**
     * Stays false, which matches adChoicesData returning null and muteAd doing nothing beyond
     * logging.
     */
    override val isCustomAdChoicesEnabled: Boolean
        get() = false

    override val adChoicesData: AdChoicesData?
        get() {
            val log = "Custom ad choices is not enabled."
            AdsLog.warn(LOG_TAG, log)
            return null
        }

    override fun muteAd(feedback: AdMuteReason) {
        val log = "Custom ad choices is not enabled."
        AdsLog.warn(LOG_TAG, log)
    }

    override val visualKey: String?
        get() = nativeAd.getVisualKey()

    /**
     * Creates a new provider on each call from the media slot and the style found in the ad's
     * native data.
     */
    override fun getAdStyleOption(): BackgroundColorOption {
        return ThemeBackgroundColorProvider(nativeAdOptions.mediaSlot, nativeAd.getStyleInNativeData())
    }

    override val tracker: NativeNormalAdTracker<out ViewGroup>
        get() = adTracker

    override fun getExtraImage(key: String): DrawableAsset? {
        return findImage(key)
    }

    override fun getExtraTextWithOption(key: String): TextOption? {
        return findTextWithOption(key)
    }

    override fun getExtraText(key: String): String? {
        return findText(key)
    }

    /**
     * Only the asset's default image is exposed; an unknown key gives null.
     */
    private fun findImage(key: String): DrawableAsset? {
        return nativeAd.getImageAsset(key)?.defaultImage
    }

    /**
     * Unlike findText, which returns only the raw labelText, this builds a TextOption from the
     * label asset.
     */
    private fun findTextWithOption(key: String): TextOption? {
        return nativeAd.getLabelAsset(key)?.createResource()
    }

    private fun findText(key: String): String? {
        return nativeAd.getLabelAsset(key)?.labelText
    }

}
