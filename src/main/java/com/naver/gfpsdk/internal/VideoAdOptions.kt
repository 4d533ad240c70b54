package com.naver.gfpsdk.internal

/**
 * Pairs the common video ad parameters with the [enabled] flag.
 *
 * @param[videoAdCommonParam] Common parameters used for video ad requests
 * @param[enabled] Flag that tells whether video ads are enabled
 */
internal class VideoAdOptions(
    val videoAdCommonParam: VideoAdCommonParam,
    val enabled: Boolean,
)
