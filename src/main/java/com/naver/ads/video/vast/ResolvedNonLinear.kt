/*
 * Extends a resolved creative with ad resources and an optional width and height.
 */
package com.naver.ads.video.vast

import ads.video.ClickTrackable
import ads.vast.model.AdResources

interface ResolvedNonLinear : ResolvedCreative, ClickTrackable, AdResources {
    /**
     * Ad width
     */
    val width: Int?

    /**
     * Ad height
     */
    val height: Int?
}
