/*
 * Bundles callbacks that adjust a rich media background's margins, alpha and shadow radius, with
 * an optional NDA background color, its alpha, and a min-height provider.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.RequestOptions
import callback.SixIntCallback

internal data class RichMediaRenderingOptions(
    val updateBackgroundMargins: SixIntCallback<Int, Int, Int, Int, Int, Int, Unit>,
    val updateBackgroundAlpha: (Float, Float) -> Unit,
    val updateBackgroundShadowRadius: (Float) -> Unit,
    val ndaBackgroundColor: Int?,
    val ndaBackgroundAlpha: Float,
    val minHeightProvider: RequestOptions.VideoOptionsMarker,
)
