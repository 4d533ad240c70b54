/*
 * Carries the simplified social sign-up request as a Gson-serialized body, with each field sent
 * under its annotated JSON key and left null until a setter fills it.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class RequestSnsSimpleJoin (
    @SerializedName("credentialType")
    private var credentialType : String? = null,

    @SerializedName("credential")
    private var credential : String? = null,

    @SerializedName("name")
    private var name : String? = null,

    @SerializedName("phoneNumber")
    private var phoneNumber : String? = null,

    @SerializedName("verificationId")
    private var verificationId : String? = null,

    @SerializedName("verificationCode")
    private var verificationCode : String? = null,
){
    fun setCredential(credential : String?) {
        this.credential = credential
    }

    /**
     * The only setter for credentialType writes the fixed value ACCESS_TOKEN, so until it is
     * called the type stays null even if credential is already set.
     */
    fun setAccessTokenType() {
        this.credentialType = "ACCESS_TOKEN"
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun setVerificationCode(verificationCode: String?) {
        this.verificationCode = verificationCode
    }

    fun setVerificationId(verificationId: String?) {
        this.verificationId = verificationId
    }
}
