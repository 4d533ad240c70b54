/*
 * Gson-parsed terms data for an agreement alarm row; agreeStatus is a var, so it can change after
 * parsing.
 */
package app.alarm.model

import com.google.gson.annotations.SerializedName

data class AlarmPersonalInfo(
    @SerializedName("termsOfAgreement")
    private val termsOfAgreement: String? = null,
    @SerializedName("termsTitle")
    val termsTitle: String? = null,
    @SerializedName("termsCaption")
    val termsCaption: String? = null,
    @SerializedName("agreeStatus")
    var agreeStatus: Boolean? = null
)
