/*
 * Gson-mapped delete result; isSuccess stays null when the JSON omits the field.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class DeleteResponse(
    @SerializedName("isSuccess") val isSuccess: Boolean? = null
) {
    override fun toString(): String = "ResponseDeleteInterestCorporation(isSuccess=$isSuccess)"
}
