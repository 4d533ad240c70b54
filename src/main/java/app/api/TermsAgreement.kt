/*
 * Gson-mapped group of five consent flags under matching JSON keys; each is nullable, so an unset
 * flag stays null rather than false.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class TermsAgreement(
    @SerializedName("legalAgeConsent")
    var legalAgeConsent: Boolean?,
    @SerializedName("termsOfService")
    var termsOfService: Boolean?, // 이용약관
    @SerializedName("tellaniaZTerms")
    var tellaniaZTerms: Boolean?,
    @SerializedName("advertisingConsent")
    var advertisingConsent: Boolean?, // 광고성정보 수신동의
    @SerializedName("personalInfoForRecommendation")
    var personalInfoForRecommendation: Boolean?
)
