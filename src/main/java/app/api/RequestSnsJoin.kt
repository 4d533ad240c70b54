/*
 * Carries the social-login sign-up request as a Gson-serialized body, with each private field
 * written under the JSON key named in its annotation. All fields default to null, so a caller
 * builds an empty object and fills it through setters. The agreement flags are nullable Booleans,
 * so an unset flag stays distinct from false. The gender, birthday, commonAuthId and
 * agreeCollectionAndUsePersonalInfoForGender fields have no setter and can only be given through
 * the constructor or copy().
 */
package app.api

import com.google.gson.annotations.SerializedName

data class RequestSnsJoin(
    @SerializedName("appSnsAuthEncryptedKey")
    private var appSnsAuthEncryptedKey: String? = null,

    @SerializedName("snsId")
    private var snsId: String? = null,

    @SerializedName("snsType")
    private var snsType: String? = null,

    @SerializedName("snsAccessToken")
    private var snsAccessToken: String? = null,

    @SerializedName("userName")
    private var userName: String? = null,

    @SerializedName("email")
    private var email: String? = null,

    @SerializedName("gender")
    private var gender: String? = null,

    @SerializedName("mobilePhone")
    private var mobilePhone: String? = null,

    @SerializedName("agreeLegalYouth")
    private var agreeLegalYouth: Boolean? = null,

    @SerializedName("agreeTermsService")
    private var agreeTermsService: Boolean? = null,

    @SerializedName("agreeCollectionAndUsePersonalInfoForMarketing")
    private var agreeCollectionAndUsePersonalInfoForMarketing: Boolean? = null,

    @SerializedName("agreeCollectionAndUsePersonalInfoForGender")
    private var agreeCollectionAndUsePersonalInfoForGender: Boolean? = null,

    @SerializedName("agreeReceiveEmailAndSms")
    private var agreeReceiveEmailAndSms: Boolean? = null,

    @SerializedName("agreeTellaniaZService")
    private var agreeTellaniaZService: Boolean? = null,

    @SerializedName("birthday")
    private var birthday: String? = null,

    @SerializedName("commonAuthId")
    private var commonAuthId: String? = null,

    @SerializedName("verificationId")
    private var verificationId: String? = null,
) {
    // The agreement setters accept null, which clears a flag back to unset rather than recording a
    // refusal.
    fun setAgreeTellaniaZService(agree: Boolean?) {
        agreeTellaniaZService = agree
    }

    fun setAgreeTermsService(agree: Boolean?) {
        agreeTermsService = agree
    }

    fun setAgreeCollectionAndUsePersonalInfoForMarketing(agree: Boolean?) {
        agreeCollectionAndUsePersonalInfoForMarketing = agree
    }

    fun setAgreeLegalYouth(agree: Boolean?) {
        agreeLegalYouth = agree
    }

    fun setAgreeReceiveEmailAndSms(agree: Boolean?) {
        agreeReceiveEmailAndSms = agree
    }

    // The value is stored as given, and no encoding or validation happens in this class.
    fun setAppSnsAuthEncryptedKey(appSnsAuthEncryptedKey: String?) {
        this.appSnsAuthEncryptedKey = appSnsAuthEncryptedKey
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setMobilePhone(mobilePhone: String?) {
        this.mobilePhone = mobilePhone
    }

    fun setSnsAccessToken(snsAccessToken: String?) {
        this.snsAccessToken = snsAccessToken
    }

    fun setSnsId(snsId: String?) {
        this.snsId = snsId
    }

    // snsType is a free string, and no set of allowed values is enforced here.
    fun setSnsType(snsType: String?) {
        this.snsType = snsType
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    // verificationId is the last constructor parameter, so a positional constructor call must list
    // every earlier field before it.
    fun setVerificationId(verificationId: String?) {
        this.verificationId = verificationId
    }
}
