/*
 * Defines a resolved ad as a set of typed asset lookups by string key, plus its ad info, data,
 * media type and asset list. The Factory companion adapts any ResolvedAd2 to NativeAssetProvider
 * through a private wrapper. Each provider getter maps to getImageAsset or getTextAsset with a
 * fixed key, or with the caller's key for the extra getters. The wrapper keeps no state of its
 * own, so each call reads the resolved ad again and reflects what it returns at that moment.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.BackgroundColorOption
import ad.DrawableAsset
import ad.TextOption
import ad.mediation.SlotsType
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.mediation.NativeAssetProvider
import imageloader.ImageRequest

/**
 * Every typed getter takes an asset key and returns null for a key it cannot resolve to that kind.
 */
internal interface ResolvedAd2 {
    val adInfo: SlotsType?
    val adData: OmidVendor?
    val mediaType: NativeAssets.MediaType?
    val assetList: List<TemplateResolvedAd>
    fun getAsset(key: String): MarkupResource?
    fun getTextAsset(key: String): LabelResource?
    fun getLinkAsset(key: String): TrackingResource?
    fun getImageAsset(key: String): ImageResource?
    fun getMetricAsset(key: String): VideoResource?
    fun getAssetEntry(key: String): RichMediaAd?
    fun getVideoRequest(key: String): VideoAdsRequest?
    fun getEventAsset(key: String): ImageRequest?
    fun getOptionAsset(key: String): PropertyResource?

    companion object Factory {
        // Because of @JvmStatic, Java callers can invoke this as a static method and pass the
        // resolved ad as the argument.
        @JvmStatic
        fun ResolvedAd2.toNativeAssetProvider(): NativeAssetProvider {
            // A new wrapper is made on each call; it only holds a reference to this ad.
            return NativeAssetProviderImpl(this)
        }

        private class NativeAssetProviderImpl(private val resolvedAd: ResolvedAd2) :
            NativeAssetProvider {

            /**
             * Yields the asset's default image, or null when no image asset exists for the key.
             */
            private fun getImageByKey(key: String): DrawableAsset? {
                return resolvedAd.getImageAsset(key)?.defaultImage
            }

            private fun getTextByKey(key: String): String? {
                return resolvedAd.getTextAsset(key)?.labelText
            }

            /**
             * Builds a TextOption from the label asset on each call, rather than returning only
             * its text as getTextByKey does.
             */
            private fun getTextOptionByKey(key: String): TextOption? {
                return resolvedAd.getTextAsset(key)?.createResource()
            }

            /**
             * The standard getters each use one fixed key, so a title and its option always come
             * from the same "title" asset.
             */
            override fun getIcon(): DrawableAsset? {
                return getImageByKey("icon")
            }

            override fun getImage(): DrawableAsset? {
                return getImageByKey("main_image")
            }

            override fun getTitle(): String? {
                return getTextByKey("title")
            }

            override fun getTitleWithOption(): TextOption? {
                return getTextOptionByKey("title")
            }

            override fun getBody(): String? {
                return getTextByKey("body")
            }

            override fun getBodyWithOption(): TextOption? {
                return getTextOptionByKey("body")
            }

            override fun getAdvertiserName(): String? {
                return getTextByKey("advertiser")
            }

            override fun getAdvertiserNameWithOption(): TextOption? {
                return getTextOptionByKey("advertiser")
            }

            override fun getCallToAction(): String? {
                return getTextByKey("call_to_action")
            }

            override fun getCallToActionWithOption(): TextOption? {
                return getTextOptionByKey("call_to_action")
            }

            override fun getSocialContext(): String? {
                return getTextByKey("social_context")
            }

            override fun getSocialContextWithOption(): TextOption? {
                return getTextOptionByKey("social_context")
            }

            override fun getNotice(): String? {
                return getTextByKey("notice")
            }

            override fun getNoticeWithOption(): TextOption? {
                return getTextOptionByKey("notice")
            }

            /**
             * The extra getters pass the caller's key straight through, so they can also reach the
             * standard keys such as "title".
             */
            override fun getExtraImage(key: String): DrawableAsset? {
                return getImageByKey(key)
            }

            override fun getExtraText(key: String): String? {
                return getTextByKey(key)
            }

            override fun getExtraTextWithOption(key: String): TextOption? {
                return getTextOptionByKey(key)
            }

            /**
             * Always returns null; the style option is never read from the resolved ad.
             */
            override fun getAdStyleOption(): BackgroundColorOption? {
                return null
            }
        }
    }
}
