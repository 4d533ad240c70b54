package quaremex

import com.google.gson.annotations.SerializedName

/** Removes companies from the interest companies (DELETE recruit/interest/corporations). */
data class RequestDeleteInterestCorporation(
    @SerializedName("corporationNos") val corporationNos: List<Int>,
)
