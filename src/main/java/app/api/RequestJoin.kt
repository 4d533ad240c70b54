/*
 * Carries sign-up form data as a Gson-serialized request body, with each private field written
 * under the JSON key named in its annotation. Every field starts as null, so a caller can build an
 * empty object and fill only the fields it has through the setters, one at a time and in any
 * order.
 */
package app.api

import com.google.gson.annotations.SerializedName

/**
 * Data class equality, hashing and toString include all eight fields even though they are private,
 * because they are constructor properties.
 */
data class RequestJoin(
    @SerializedName("memberId")
    private var memberId:String? = null,

    @SerializedName("email")
    private var email:String? = null,

    @SerializedName("password")
    private var password:String? = null,

    @SerializedName("name")
    private var name:String? = null,

    @SerializedName("phoneNumber")
    private var phoneNumber:String? = null,

    @SerializedName("verificationId")
    private var verificationId:String? = null,

    @SerializedName("verificationCode")
    private var verificationCode:String? = null,

    @SerializedName("termsAgreement")
    private var termsAgreement:TermsAgreement? = null
) {
    fun setEmail(email: String?)
    {
        this.email = email
    }

    fun setMemberId(id: String?) {
        this.memberId = id
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun setTermsAgreement(termsAgreement: TermsAgreement?) {
        this.termsAgreement = termsAgreement
    }

    fun setVerificationCode(verificationCode: String?) {
        this.verificationCode = verificationCode
    }

    fun setVerificationId(verificationId: String?) {
        this.verificationId = verificationId
    }
}
