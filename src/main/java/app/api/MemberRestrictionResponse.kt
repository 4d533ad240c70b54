/*
 * Holds the restriction type that Gson reads from the response's useRestrictionType key, exposed
 * through one getter.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class MemberRestrictionResponse(
    @SerializedName("useRestrictionType")
    private val useRestrictionType: UseRestrictionType
) {
    fun getUseRestrictionType(): UseRestrictionType {
        return this.useRestrictionType
    }
}
