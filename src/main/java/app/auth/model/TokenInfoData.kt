/*
 * Gson model of token fields. TokenType is private, MemberSeq is nullable, and exp is a non-null
 * Long.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

data class TokenInfoData (
    @SerializedName("TokenType")
    private val TokenType : String?,
    @SerializedName("MemberSeq")
    val MemberSeq : String?,
    @SerializedName("exp")
    val exp : Long,
)
