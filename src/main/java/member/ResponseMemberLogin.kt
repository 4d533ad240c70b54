/*
 * Models a member-login response that Gson fills from JSON by the serialized field names. Every
 * property is nullable and defaults to null, so keys absent from the payload stay null rather than
 * failing the parse. Gender, member and SNS types arrive as nested objects pairing a description,
 * key and value, each mapped to its own nested class.
 */
package member

import app.analytics2.GaCustom
import com.google.gson.annotations.SerializedName

/**
 * amKey is typed Any?, so Gson decodes it into whatever generic value the JSON holds, while
 * gaDimension carries a list of GaCustom entries. All top-level properties are val and cannot be
 * reassigned after parsing.
 */
data class ResponseMemberLogin(

    @SerializedName("accessToken") val accessToken : String? = null,
    @SerializedName("age") val age : Int? = null,
    @SerializedName("agreeCollectionAndUsePersonalInfoForMarketing") val agreeCollectionAndUsePersonalInfoForMarketing : Boolean? = null,
    @SerializedName("agreeReceiveEmailAndSms") val agreeReceiveEmailAndSms : Boolean? = null,
    @SerializedName("amKey") val amKey : Any? = null,
    @SerializedName("appBarRecruitReadStatus") val appBarRecruitReadStatus : Boolean? = null,
    @SerializedName("appLoginKey") val appLoginKey : String? = null,
    @SerializedName("birthDay") val birthDay : String? = null,
    @SerializedName("certificationStatus") val certificationStatus : Boolean? = null,
    @SerializedName("dataStoryId") val dataStoryId : String? = null,
    @SerializedName("email") val email : String? = null,
    @SerializedName("franchiseBrandCode") val franchiseBrandCode : String? = null,
    @SerializedName("franchiseStoreCode") val franchiseStoreCode : String? = null,
    @SerializedName("franchiseStoreName") val franchiseStoreName : String? = null,
    @SerializedName("gaDimension") val gaDimension : ArrayList<GaCustom>? = null,
    @SerializedName("genderType") val genderType : GenderType? = null,
    @SerializedName("calvabexMemberNo") val calvabexMemberNo : String? = null,
    @SerializedName("ipinAddPhoneCertificationStatus") val ipinAddPhoneCertificationStatus : Boolean? = null,
    @SerializedName("loginTime") val loginTime : String? = null,
    @SerializedName("formattedLoginTime") val formattedLoginTime : String? = null,
    @SerializedName("memberId") val memberId : String? = null,
    @SerializedName("memberName") val memberName : String? = null,
    @SerializedName("memberNo") val memberNo : Int? = null,
    @SerializedName("memberType") val memberType : MemberType? = null,
    @SerializedName("minorOfLaw") val minorOfLaw : Boolean? = null,
    @SerializedName("passwordChangeCampaignStatus") val passwordChangeCampaignStatus : Boolean? = null,
    @SerializedName("snsType") val snsType : SnsType? = null,
    @SerializedName("xmCDz") val xmCDz : String? = null
) {

    // GenderType's value is an Int, unlike the String value in MemberType and SnsType, so a
    // non-numeric value in the JSON would fail parsing.
    data class GenderType (
        @SerializedName("description") var description : String? = null,
        @SerializedName("key") var key : String? = null,
        @SerializedName("value") var value : Int? = null
    )

    // Nested classes use var properties, so unlike the outer response their fields stay mutable
    // after parsing.
    data class MemberType (

        @SerializedName("description") var description : String? = null,
        @SerializedName("key") var key : String? = null,
        @SerializedName("value") var value : String? = null

    )

    // Same description, key and value shape as MemberType, with a String value.
    data class SnsType (

        @SerializedName("description") var description : String? = null,
        @SerializedName("key") var key : String? = null,
        @SerializedName("value") var value : String? = null
    )
}
