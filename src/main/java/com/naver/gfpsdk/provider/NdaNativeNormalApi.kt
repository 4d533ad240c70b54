/*
 * Exposes a loaded NativeNormalAd through the NativeNormalApi interface. Text and image getters
 * look up assets by fixed keys, and ad choices, style, media and invalidation come straight from
 * the ad. Instances are built only through prepare, which reports either the new api via
 * onPrepared or a no-fill error via onApiError. Custom ad choices data and muting depend on
 * customAdChoicesEnabled, and when it is off they only log a warning. The tracker uses the same ad
 * and click handler, so binding and release act on this ad.
 */
package com.naver.gfpsdk.provider

import ads.AdChoicesData
import com.naver.gfpsdk.GfpError as AdError
import ads.AdFeedback
import ads.AdImageAsset
import ads.AdStyleOption
import ads.AssetTextWithOption
import ads.ErrorType
import ads.EventTrackingStatType
import ads.MediaData
import ads.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdStyleOptionImpl
import com.naver.gfpsdk.internal.provider.NativeNormalAd
import logging.Logger
import model.RenderType
import util.ClickHandler
import java.util.Objects

internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback,
) : NativeNormalApi(nativeAdOptions, callback) {

    /**
     * Created once per api, so the tracker binds and releases the same nativeNormalAd that the
     * getters read.
     */
    override val tracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    override fun getRenderType(): RenderType = RenderType.NDA_NATIVE_NORMAL

    override fun isCustomAdChoicesEnabled(): Boolean = nativeAdOptions.customAdChoicesEnabled

    override fun getAdChoicesData(): AdChoicesData? {
        return if (nativeAdOptions.customAdChoicesEnabled) {
            nativeNormalAd.adChoicesData()
        } else {
            Logger.w(LOG_TAG, "Custom ad choices is not enabled.")
            null
        }
    }

    override fun getAdStyleOption(): AdStyleOption {
        // Combines the caller's style option with the style that the ad itself supplies.
        return AdStyleOptionImpl(nativeAdOptions.styleOption, nativeNormalAd.adStyle())
    }

    override fun isAdInvalidated(): Boolean = nativeNormalAd.isInvalidated

    override fun muteAd(feedback: AdFeedback) {
        if (nativeAdOptions.customAdChoicesEnabled) {
            nativeNormalAd.mute(feedback)
        } else {
            Logger.w(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }

    override fun getMediaData(): MediaData = nativeNormalAd.mediaData()

    override fun getMediaAltText(): String? {
        return nativeNormalAd.mediaAltText
    }

    /**
     * Icon and main image use the same image lookup, and a missing asset gives null instead of an
     * error.
     */
    override fun getIcon(): AdImageAsset? = getAssetImage("icon")

    override fun getIconAltText(): String? {
        return nativeNormalAd.iconAltText
    }

    override fun getImage(): AdImageAsset? = getAssetImage("main_image")

    override fun getTitle(): String? {
        return getAssetText("title")
    }

    override fun getBody(): String? {
        return getAssetText("body")
    }

    override fun getBodyWithOption(): AssetTextWithOption? {
        return getAssetTextWithOption("body")
    }

    override fun getCallToAction(): String? {
        return getAssetText("call_to_action")
    }

    override fun getCallToActionWithOption(): AssetTextWithOption? {
        return getAssetTextWithOption("call_to_action")
    }

    override fun getAdvertiserName(): String? {
        return getAssetText("advertiser")
    }

    override fun getSocialContext(): String? {
        return getAssetText("social_context")
    }

    override fun getNotice(): String? {
        return getAssetText("notice")
    }

    /**
     * Extra assets use the caller's name directly as the asset key, so getExtraText("price") reads
     * the text asset "price".
     */
    override fun getExtraText(assetName: String): String? {
        return getAssetText(assetName)
    }

    override fun getExtraTextWithOption(key: String): AssetTextWithOption? {
        return getAssetTextWithOption(key)
    }

    private fun getAssetImage(key: String): AdImageAsset? {
        return nativeNormalAd.getImageAsset(key)?.image()
    }

    private fun getAssetTextWithOption(key: String): AssetTextWithOption? {
        return nativeNormalAd.getTextAsset(key)?.withOption()
    }

    /**
     * Returns null when the ad has no text asset under this key.
     */
    private fun getAssetText(key: String): String? {
        return nativeNormalAd.getTextAsset(key)?.text
    }

    companion object {
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeAdOptions,
            nativeNormalAd: NativeNormalAd?,
            clickHandler: ClickHandler,
            callback: NativeNormalApi.Callback,
        ) {
            try {
                // For a null ad, requireNonNull throws NullPointerException with the message
                // "NdaNativeAd is null.", and the catch below turns it into a no-fill error that
                // carries that message.
                val api = NdaNativeNormalApi(
                    nativeAdOptions,
                    Objects.requireNonNull(
                        nativeNormalAd,
                        "NdaNativeAd is null."
                    ),
                    clickHandler,
                    callback
                )
                callback.onPrepared(api)
            } catch (e: Exception) {
                // Any exception in the try block, including one thrown by onPrepared, is reported
                // as LOAD_NO_FILL_ERROR with sub code GFP_NO_FILL. A null message falls back to
                // "No ads found."
                callback.onApiError(
                    AdError(
                        ErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message ?: "No ads found.",
                        EventTrackingStatType.NO_FILL
                    )
                )
            }
        }

        private const val LOG_TAG = "NdaNativeNormalApi"
    }
}
