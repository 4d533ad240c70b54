/*
 * A keyed video asset holding a resolved VAST, an optional dark-mode VAST and an optional link,
 * reported as its asset link.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.NativeData

/** @suppress */
internal data class VideoResource(
    override val key: String,
    val link: NativeData.Link?,
    val resolvedVast: ResolvedVast,
    val resolvedVastForDarkMode: ResolvedVast? = null,
) : AssetEntry {

    override fun getAssetLink(): NativeData.Link? {
        return link
    }
}
