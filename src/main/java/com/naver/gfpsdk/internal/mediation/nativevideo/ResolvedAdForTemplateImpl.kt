/*
 * Wraps a ResolvedAd2 together with its place in a slot template. Every asset lookup and every
 * piece of ad metadata is delegated to the wrapped ad. Template, slot index and variant come from
 * this wrapper's own constructor values. createSlot builds the slot view through the template's
 * factory and keeps it in slot. As a data class, equals, hashCode and copy cover only the
 * constructor properties, so size and slot are ignored by equality and reset to null in a copy.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.util.SizeF
import android.view.ViewGroup
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateViews.SlotNativeTemplateView
import ad.mediation.SlotsType
import imageloader.ImageRequest

data class ResolvedAdForTemplateImpl(
    val resolvedAd: ResolvedAd2,
    val slotPosition: Int,
    val slotCount: Int,
    val slotNativeTemplate: SlotNativeTemplate,
) : TemplateResolvedAd {
    /**
     * Mutable and outside equals/hashCode, so changing it does not change equality.
     */
    override var size: SizeF? = null

    override fun createSlot(viewGroup: ViewGroup): SlotNativeTemplateView? {
        // The factory receives this wrapper so the new view can read assets back; its result, even
        // null, replaces slot.
        return template.factory(viewGroup, this).also { newSlot ->
            slot = newSlot
        }
    }

    override fun getAsset(key: String): MarkupResource? {
        return resolvedAd.getAsset(key)
    }

    override fun getImageAsset(key: String): ImageResource? {
        return resolvedAd.getImageAsset(key)
    }

    override fun getTextAsset(key: String): LabelResource? {
        return resolvedAd.getTextAsset(key)
    }

    override fun getOptionAsset(key: String): PropertyResource? {
        return resolvedAd.getOptionAsset(key)
    }

    override fun getMetricAsset(key: String): MetricResource? {
        return resolvedAd.getMetricAsset(key)
    }

    override fun getVideoRequest(key: String): VideoAdsRequest? {
        return resolvedAd.getVideoRequest(key)
    }

    override fun getEventAsset(key: String): ImageRequest? {
        return resolvedAd.getEventAsset(key)
    }

    override fun getLinkAsset(key: String): TrackingResource? {
        return resolvedAd.getLinkAsset(key)
    }

    override val mediaType: NativeAssets.MediaType?
        get() = resolvedAd.mediaType

    override val assetList: List<TemplateResolvedAd>
        get() = resolvedAd.assetList

    override fun getAssetEntry(key: String): RichMediaAd? {
        return resolvedAd.getAssetEntry(key)
    }

    override val template: SlotNativeTemplate
        get() = slotNativeTemplate

    /**
     * The variant reported to the template is the slot count.
     */
    override val variant: Int
        get() = slotCount

    /**
     * The slot index reported to the template is slotPosition.
     */
    override val slotIndex: Int
        get() = slotPosition

    override val adData: OmidVendor?
        get() = resolvedAd.adData

    override val adInfo: SlotsType?
        get() = resolvedAd.adInfo

    /**
     * Holds the view most recently built by createSlot, and stays null until createSlot is called.
     */
    override var slot: SlotNativeTemplateView? = null
}
