/*
 * Exposes an ad's HTML, iframe and static creatives as lists, and wraps single resource values in
 * weighted variants.
 */
package ads.vast.model

import com.naver.ads.video.vast.raw.StaticResource

interface AdResources {
    val htmlResources: List<String>
    val iFrameResources: List<String>
    val staticResources: List<StaticResource>

    /**
     * Each subclass fixes its own weight (Html 1.2, IFrame 1.0, Image 0.8), so callers cannot pass
     * another one.
     */
    sealed class Resource(open val value: String, val weight: Double) {

        data class IFrame(override val value: String) : Resource(value, 1.0)

        data class Html(override val value: String) : Resource(value, 1.2)

        data class Image(override val value: String) : Resource(value, 0.8)
    }
}
