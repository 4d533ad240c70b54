package quaremex

import com.google.gson.annotations.SerializedName

/** Adds a company to the interest companies (recruit/interest/corporation). */
data class RequestInterestCorporation(
    @SerializedName("corporationNo") val corporationNo: Int,
    @SerializedName("folderNo") val folderNo: Int? = null,
)
