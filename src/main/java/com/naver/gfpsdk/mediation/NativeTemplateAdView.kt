/*
 * Contract for template-rendered native ad views. A Factory builds one per Context. bind fills the
 * view from an asset provider plus RenderingOptions, and onUserShowInterestChanged reports
 * interest changes with that same provider and those same options.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.GfpNativeAdView
import ad.MediaData

interface NativeTemplateAdView {

    fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    interface Factory {
        fun create(context: Context): NativeTemplateAdView
    }

    /**
     * Groups the visual key, the media data and the dark-mode flag that both bind and
     * onUserShowInterestChanged receive.
     */
    data class RenderingOptions(
        val visualKey: String?,
        val mediaData: MediaData,
        val isDarkMode: Boolean
    )
}
