/*
 * Holds resolved image and VAST resources, each keyed by a string, with a toString that lists both
 * maps.
 */
package ad.mediation

import com.naver.ads.video.vast.ResolvedVast

internal data class ResourceResponse(
    val images: Map<String, ImageResponse>,
    val vasts: Map<String, ResolvedVast>,
) {
    override fun toString(): String {
        return "ResourceResponse(images=$images, vasts=$vasts)"
    }
}
