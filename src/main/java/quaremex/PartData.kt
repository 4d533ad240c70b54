/*
 * Models one part entry from JSON that may carry a part code and name, a big code and name, or
 * both. Its getters prefer the part fields, fall back to the big ones, and map the mutable active
 * flag to a drawable and a color.
 */
package quaremex

import com.tellania.app.R
import com.google.gson.annotations.SerializedName

data class PartData(
    @SerializedName("bigCode") val bigCode: String? = null,
    @SerializedName("bigPartName") val bigPartName: String? = null,
    @SerializedName("isCareer") val career: Boolean? = null,
    @SerializedName("isFreelancer") val freelancer: Boolean? = null,
    @SerializedName("partCode") val partCode: String? = null,
    @SerializedName("partName") val partName: String? = null,
    @SerializedName("isActive") var active: Boolean = false
) {
    /**
     * Example: partCode null and bigCode "A1" gives "A1", and both null give an empty string.
     */
    val resolvedPartCode: String get() = partCode ?: bigCode.orEmpty()
    val resolvedPartName: String get() = partName ?: bigPartName.orEmpty()
    val iconRes: Int get() = if (active) R.drawable.bg_albamonz_part_active else R.drawable.bg_albamonz_part_deactive
    val colorHex: String get() = if (active) "ff501b" else "6a6a6a"

    override fun toString(): String =
        "TellaniaZPartData(bigCode=$bigCode, bigPartName=$bigPartName, isCareer=$career" +
            ", isFreelancer=$freelancer, partCode=$partCode, partName=$partName, isActive=$active)"
}
