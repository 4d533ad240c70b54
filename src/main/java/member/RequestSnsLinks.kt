/*
 * Carries the SNS email, id, token and type of a link request as nullable strings that Gson maps
 * by key, and all four are compared, hashed and printed.
 */
package member

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so an instance can also be built empty and filled through its
 * var properties.
 */
class RequestSnsLinks(
    @SerializedName("snsEmail") var snsEmail: String? = null,
    @SerializedName("snsId") var snsId: String? = null,
    @SerializedName("snsToken") var snsToken: String? = null,
    @SerializedName("snsType") var snsType: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestSnsLinks) return false

        if (snsEmail != other.snsEmail) return false
        if (snsId != other.snsId) return false
        if (snsToken != other.snsToken) return false
        if (snsType != other.snsType) return false

        return true
    }

    /**
     * Follows the property order of equals. If only snsType is set, the result is just its hash,
     * since the earlier steps stay 0.
     */
    override fun hashCode(): Int {
        var result = snsEmail?.hashCode() ?: 0
        result = 31 * result + (snsId?.hashCode() ?: 0)
        result = 31 * result + (snsToken?.hashCode() ?: 0)
        result = 31 * result + (snsType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequestSnsLinks(snsEmail=$snsEmail, snsId=$snsId, snsToken=$snsToken, snsType=$snsType)"
    }
}
