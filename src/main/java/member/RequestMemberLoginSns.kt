/*
 * Carries the four SNS values of a login request as nullable strings that Gson maps by key and
 * that default to null. Equality, hashing and toString all cover the same four properties.
 */
package member

import com.google.gson.annotations.SerializedName

class RequestMemberLoginSns(
    @SerializedName("snsCode") var snsCode: String? = null,
    @SerializedName("snsEmail") var snsEmail: String? = null,
    @SerializedName("snsId") var snsId: String? = null,
    @SerializedName("snsType") var snsType: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMemberLoginSns) return false

        if (snsCode != other.snsCode) return false
        if (snsEmail != other.snsEmail) return false
        if (snsId != other.snsId) return false
        if (snsType != other.snsType) return false

        return true
    }

    /**
     * Seeds with the hash of snsCode, then multiplies by 31 for each further property, with null
     * counted as 0. With all four null the result is 0.
     */
    override fun hashCode(): Int {
        var result = snsCode?.hashCode() ?: 0
        result = 31 * result + (snsEmail?.hashCode() ?: 0)
        result = 31 * result + (snsId?.hashCode() ?: 0)
        result = 31 * result + (snsType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequestMemberLoginSns(snsCode=$snsCode, snsEmail=$snsEmail, snsId=$snsId, snsType=$snsType)"
    }
}
