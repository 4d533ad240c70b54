/*
 * Describes one named area from JSON with coordinates, an area number, a nested zoom setting and a
 * mutable selection flag. The flag is mapped from isSelect and picks the color returned by
 * colorHex.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("areaName") val areaName: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("wishAreaNo") val wishAreaNo: Int? = null,
    @SerializedName("zoomType") val zoomType: ZoomType? = null,
    @SerializedName("isSelect") var selected: Boolean = false,
    @SerializedName("listViewType") val listViewType: Int = 0
) {
    /**
     * Returns six hex digits with no leading '#', so callers must add any prefix their color
     * parser expects.
     */
    val colorHex: String get() = if (selected) "171717" else "9e9e9e"

    override fun toString(): String =
        "TellaniaZMyLocationData(areaName=$areaName, latitude=$latitude, longitude=$longitude" +
            ", wishAreaNo=$wishAreaNo, zoomType=$zoomType, isSelect=$selected, listViewType=$listViewType)"

    data class ZoomType(
        @SerializedName("description") val description: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: Int? = null
    ) {
        /**
         * Scales value by 1000, so a value of 3 gives 3000, and a missing value gives 0.
         */
        val valueMillis: Int get() = (value ?: 0) * 1000

        override fun toString(): String = "ZoomType(description=$description, key=$key, value=$value)"
    }
}
