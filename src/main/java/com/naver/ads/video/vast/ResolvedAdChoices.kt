/*
 * Parcelable pair of an ad-choices click-through URL and its click-tracking URLs.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedAdChoices(
    val clickThrough: String,
    val clickTrackings: List<String>,
) : Parcelable
