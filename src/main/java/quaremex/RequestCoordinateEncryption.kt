/*
 * Request body of two coordinates, each 0.0 until set, written by Gson under their own names.
 */
package quaremex

import com.google.gson.annotations.SerializedName

/** A map position to encrypt (recruit/map/coordinates-encryption-map). */
class RequestCoordinateEncryption {
    @SerializedName("coordinateX")
    var coordinateX: Double = 0.0

    @SerializedName("coordinateY")
    var coordinateY: Double = 0.0
}
