/*
 * Bundles one resolved media file's URL, bitrate, size, type, nullable delivery value and kbps
 * bitrate cap.
 */
package ads.vast.model

import vast.AdRenderer

data class ResolvedAdMediaInfo(
    val mediaUrl: String,
    val mediaBitrate: Int,
    val mediaWidth: Int,
    val mediaHeight: Int,
    val mediaType: String,
    val mediaDelivery: AdRenderer?,
    val maxBitrateKbps: Int,
)
