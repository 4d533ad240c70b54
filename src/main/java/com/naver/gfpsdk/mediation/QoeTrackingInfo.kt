/*
 * Holds the values used to track playback quality, plus a creative id that is set later.
 */
package com.naver.gfpsdk.mediation

data class QoeTrackingInfo(
    val host: String,
    val path: String,
    val timeTable: List<Int>,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String,
    val clientId: String,
    val cookieString: String = "",
)  {

    val hostString = if(!host.startsWith("http")) "https://$host" else host

    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    @Transient
    var creativeId: String? = null
}
