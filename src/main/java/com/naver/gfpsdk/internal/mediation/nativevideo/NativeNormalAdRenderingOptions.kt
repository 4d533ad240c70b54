package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.NativeMediaOptions
import android.view.View
import com.naver.gfpsdk.GfpNativeAdView
import app.toolkit.ClickHandler

/** @suppress */
internal data class NativeNormalAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: NativeMediaOptions,
    val renderAdChoicesSingleIcon: Boolean = true,
    override val friendlyObstructionViews: Set<View>? = null,
) : HasClickableViews
