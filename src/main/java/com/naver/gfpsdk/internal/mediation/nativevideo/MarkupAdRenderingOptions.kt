/*
 * Carries the settings a markup ad is rendered with, as an immutable data class that implements
 * RenderingOptions.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.View
import ad.AdOptions
import ad.LayoutType
import mraid.AdSize
import app.toolkit.ClickHandler

internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mraidPlacementType: AdSize,
    val useJsTag: Boolean,
    val layoutType: LayoutType,
    val bannerAdOptions: AdOptions,
    val friendlyObstructionViews: Set<View>? = null
) : RenderingOptions {
    /**
     * Returns the friendly obstruction views unchanged, or null when none were given.
     */
    override fun getAdditionalViews(): Set<View>? {
        return friendlyObstructionViews
    }
}
