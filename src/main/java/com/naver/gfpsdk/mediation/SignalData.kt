/*
 * Carries the context, ad unit id and optional ad format for signal collection.
 */
package com.naver.gfpsdk.mediation

import ad.mediation.AdFormat
import android.content.Context

data class SignalData(
    val context: Context,
    val adUnitId: String?,
    val productType: AdFormat? = null
)
