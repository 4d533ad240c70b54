/*
 * Rendering options for a simple native ad: its click handler, named clickable views, ad view and
 * request options, with obstruction views defaulting to null and extras to empty.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.View
import ad.NativeAdView
import ad.RequestOptions
import app.toolkit.ClickHandler

internal data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View?>,
    val adView: NativeAdView,
    val nativeSimpleAdOptions: RequestOptions,
    override val friendlyObstructionViews: Set<View>? = null,
    val localExtras: Map<String, Any> = emptyMap()
) : NativeRenderingOptions
