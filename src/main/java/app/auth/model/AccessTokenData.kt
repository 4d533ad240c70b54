/*
 * Holds the access token parsed from the "accessToken" JSON key on top of ResultResponse, and
 * builds its equality, hash and text form from that token alone.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

/**
 * 액세스 토큰 응답
 */
class AccessTokenData : ResultResponse() {

    @SerializedName("accessToken") var accessToken: String? = null

    override fun toString(): String {
        return "AccessTokenData(accessToken=$accessToken)"
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, which matches equals, where two null tokens compare equal.
        return accessToken?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenData) return false

        if (accessToken != other.accessToken) return false

        return true
    }
}
