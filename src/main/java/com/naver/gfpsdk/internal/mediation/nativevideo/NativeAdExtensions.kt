/*
 * Helpers that pull typed pieces out of AdInfo and NativeData for the native video mediation path:
 * the style slots, visual and variant of the ad style, the required native data, label resources
 * keyed by asset name, and a feedback option built from the ad choice URLs, which relies on
 * NdaUtils to turn a mute URL into mute reasons.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.AdFeedbackOption
import ad.ThemeOption
import ad.mediation.BannerVariant
import app.toolkit.Preconditions
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdStyleSlots
import com.naver.gfpsdk.internal.AdStyleVisual
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.NativeData

fun AdInfo.getMediaInfo(): AdStyleSlots? {
    return adStyle?.run { slots }
}

/**
 * Matches the style type case-insensitively against each BannerVariant value; if adStyle is null
 * or nothing matches, the trailing !! throws a NullPointerException unless the precondition check
 * has already failed.
 */
fun AdInfo.getAdStyleType(): BannerVariant {
    return adStyle?.run {
        BannerVariant.values().find { it.value.equals(type, ignoreCase = true) }
    }.apply {
        Preconditions.checkNotNull(this, "AdStyleType is null or invalid.")
    }!!
}

fun AdInfo.getAssetData(): AdStyleVisual? {
    return adStyle?.run {
        visual
    }
}

fun AdInfo.requireNativeData(): NativeData {
    return nativeData.also {
        Preconditions.checkNotNull(it, "Native data is null.")
    }!!
}

fun NativeAssets.Asset.toNativeTextItem(key: String, theme: ThemeOption): LabelResource {
    return LabelResource(
        key = key,
        link = link,
        text = text,
        theme = theme,
        style = label?.style
    )
}

fun NativeData.getMainText(): String? {
    return icon?.run {
        title?.text
    }
}

fun NativeData.getLandingUrl(): String? {
    return media?.run {
        ext?.url
    }
}

/**
 * @return assetKey to native label resource(TextItem)
 */
fun NativeData.toAssetMap(theme: ThemeOption): Map<String, LabelResource> {
    // Base assets that are null are skipped, so the map holds only the text assets the native data
    // actually carries.
    val baseTextAssets = listOf(
        "title" to title,
        "body" to desc,
        "advertiser" to sponsor,
        "call_to_action" to cta,
        "notice" to notice,
    )
        .mapNotNull { (key, asset) -> asset?.toNativeTextItem(key, theme) }

    val extraTextAssets = extraText.mapNotNull { (key, value) ->
        value?.toNativeTextItem(key, theme)
    }
    // associateBy keeps the last item for each key, and the extras come after the base assets, so
    // an extra text stored under "title" replaces the base title.
    return (baseTextAssets + extraTextAssets).associateBy { it.key }.toMap()
}

fun AdInfo.createAdMedia(context: Context): AdFeedbackOption? {
    val adChoice = adChoice ?: return null
    val privacyUrl = adChoice.privacy
    val muteUrl = adChoice.mute
    // Branch order matters: both URLs non-blank gives OptOut, only privacy gives Privacy, and only
    // mute gives AdMute; for example privacy "p" with a blank mute URL yields Privacy("p"), and
    // two blank URLs yield null.
    return when {
        privacyUrl.isNotBlank() && muteUrl.isNotBlank() -> {
            val options = NdaUtils.buildMuteFeedbackOptions(context, muteUrl)
            AdFeedbackOption.OptOut(url = privacyUrl, options = options)
        }

        privacyUrl.isNotBlank() -> {
            AdFeedbackOption.Privacy(privacyUrl)
        }

        muteUrl.isNotBlank() -> {
            val options = NdaUtils.buildMuteFeedbackOptions(context, muteUrl)
            AdFeedbackOption.AdMute(options)
        }
        else -> null
    }
}
