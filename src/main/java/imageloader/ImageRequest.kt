/*
 * Describes one image load: the source uri, density factor, optional transformation, extras and
 * decoder factory. The cache key depends only on uri, density and blur settings, while equality
 * and hashing use all five constructor values.
 */
package imageloader

import android.net.Uri
import android.os.Bundle
import decoder.DecoderFactory
import request.TypedRequest
import core.BaseRequest
import tasks.CallbackRegistry
import transform.BlurOptions
import transform.ImageTransformation

class ImageRequest(
    val uri: Uri,
    val densityFactor: Double = 1.0,
    val transformation: ImageTransformation? = null,
    val extra: Bundle? = null,
    val decoderFactory: DecoderFactory = DecoderFactory(),
) : BaseRequest(), TypedRequest<Any> {
    /**
     * The uri and density are joined as text, so a density of 2.0 appends "2.0" to the uri string.
     */
    val cacheKeyBase = "$uri$densityFactor"
    /**
     * The blur key is appended when a blur transformation is set. Otherwise, cacheKey equals
     * cacheKeyBase.
     */
    val cacheKey = cacheKeyBase + ((transformation as? BlurOptions)?.key ?: "")

    /**
     * This request carries no callback registry.
     */
    override fun getCallbackRegistry(): CallbackRegistry? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest) return false

        if (uri != other.uri) return false
        // Double.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        if (densityFactor.compareTo(other.densityFactor) != 0) return false
        if (transformation != other.transformation) return false
        if (extra != other.extra) return false
        if (decoderFactory != other.decoderFactory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + densityFactor.hashCode()
        result = 31 * result + (transformation?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * 31 * result + decoderFactory.hashCode()
        return result
    }

    /**
     * Only uri, densityFactor and extra are exported, while transformation and decoderFactory are
     * left out.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "request" to
                mapOf<String, Any?>(
                    "uri" to uri,
                    "densityFactor" to densityFactor,
                    "extra" to extra,
                ),
        )

    /**
     * cancellationToken is always printed as null, because the request has no such property.
     */
    override fun toString(): String =
        "ImageRequest(uri=$uri, densityFactor=$densityFactor, transformation=$transformation, extra=$extra" +
            ", cancellationToken=null, decoderFactory=$decoderFactory)"
}
