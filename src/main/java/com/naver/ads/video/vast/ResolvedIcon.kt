/*
 * A resolved icon combines click and impression tracking, ad resources and parceling, adding a
 * program name.
 */
package com.naver.ads.video.vast

import android.os.Parcelable

import ads.video.ClickTrackable
import ads.video.ImpressionTrackable
import ads.vast.model.AdResources

interface ResolvedIcon : ClickTrackable, ImpressionTrackable, AdResources, Parcelable {
    /**
     * Program name
     */
    val program: String?
}
