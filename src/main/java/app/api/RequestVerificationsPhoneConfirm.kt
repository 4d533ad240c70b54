/*
 * Gson-mapped request body carrying a phone number and the verification code to confirm; purpose
 * defaults to "INDIVIDUAL_SIGN_UP".
 */
package app.api

import com.google.gson.annotations.SerializedName

data class RequestVerificationsPhoneConfirm(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("verificationCode")
    var verificationCode: String? = null,
    @SerializedName("purpose")
    var purpose: String = "INDIVIDUAL_SIGN_UP"
)
