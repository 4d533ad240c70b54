package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine

/**
 * duration and skipOffset are non-null Longs. closedCaptionFiles is typed Any, so readers must
 * check element types.
 */
interface ResolvedLinear : ResolvedCreative {

    /**
     * Play time
     */
    val duration: Long

    /**
     * Skip offset
     */
    val skipOffset: Long

    /**
     * Media files
     */
    val mediaFiles: List<MediaFile>

    /**
     * Icons
     */
    val icons: List<ResolvedIcon>

    /**
     * Mezzanine file
     */
    val mezzanine: Mezzanine?

    /**
     * Interactive creative file
     */
    val interactiveCreativeFile: InteractiveCreativeFile?

    /**
     * Closed caption files
     */
    val closedCaptionFiles: List<Any>
}
