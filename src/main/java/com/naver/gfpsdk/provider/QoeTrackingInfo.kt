/*
 * Holds QoE tracking settings; creativeId sits outside the constructor, so data-class equality and
 * copy ignore it.
 */
package com.naver.gfpsdk.provider

import kotlin.jvm.Transient

internal data class QoeTrackingInfo(
    val host: String,
    val path: String,
    val timeTable: List<Int>,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String,
) {

    @Transient
    var creativeId: String? = null

    val hostString: String = if (host.startsWith("http").not()) "https://$host" else host
}
