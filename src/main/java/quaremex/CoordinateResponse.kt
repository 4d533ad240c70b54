/*
 * Holds a coordinate value read from JSON by Gson and exposes it URL-encoded in UTF-8 for building
 * request strings.
 */
package quaremex

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class CoordinateResponse(
    @SerializedName("coordinateEncryptionValue") val coordinateEncryptionValue: String? = null
) {
    val encodedCoordinateValue: String
        get() = runCatching {
            val value = coordinateEncryptionValue ?: return@runCatching ""
            URLEncoder.encode(value, "utf-8")
        }.getOrDefault("")

    override fun toString(): String =
        "ResponseCoodinateEncryption(coordinateEncryptionValue=$coordinateEncryptionValue)"
}
