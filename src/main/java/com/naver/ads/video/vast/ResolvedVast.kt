/*
 * Parcelable result of resolving VAST: its ads, error URL templates and version.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: List<String>,
    val version: String?
) : Parcelable
