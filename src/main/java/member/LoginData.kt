/*
 * Holds a login response that Gson fills from JSON, with each property bound to its wire key by
 * @SerializedName, on top of whatever LegacyResultResponse contributes. Equality and hashing are
 * value-based over the 24 properties declared here, taken in declaration order. State inherited
 * from LegacyResultResponse takes no part in them. toString prints the same properties, private
 * ones included. Adding or removing a property means updating equals, hashCode and toString
 * together, or equal objects may hash differently.
 */
package member

import com.google.gson.annotations.SerializedName

import api.model.LegacyResultResponse

import app.analytics2.GaCustom

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call before it sets properties by reflection.
 */
class LoginData(
    o: Any? = null
) : LegacyResultResponse() {
    /**
     * This is a plain Int, so a response without login_type leaves 0 rather than null, and
     * hashCode uses it directly as its seed.
     */
    @SerializedName("login_type") var loginType: Int = 0
    @SerializedName("newid") var newId: String? = null
    @SerializedName("brazeid") var brazeId: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("gender") var gender: String? = null
    @SerializedName("age") var age: String? = null
    @SerializedName("birthday") var birthday: String? = null
    @SerializedName("cert_stat") var certStat: String? = null
    @SerializedName("teenage_stat") var teenageStat: String? = null
    @SerializedName("passChgStat") var passChgStat: String? = null
    /**
     * Private with no accessor, so apart from Gson writing it, only equals, hashCode and toString
     * read it. The same holds for urlParam, popTitle and rMoveUrl.
     */
    @SerializedName("url") private var url: String? = null
    @SerializedName("url_param") private var urlParam: String? = null
    @SerializedName("pop_title") private var popTitle: String? = null
    @SerializedName("mem_id") var memId: String? = null
    @SerializedName("mem_pw") var memPw: String? = null
    @SerializedName("r_move_url") private var rMoveUrl: String? = null
    /**
     * The Kotlin name differs from the wire key, and the key string must stay exactly as written
     * for Gson to bind this property.
     */
    @SerializedName("xmCDz") var partnerCode: String? = null
    @SerializedName("scID") var scId: String? = null
    @SerializedName("scType") var scType: String? = null
    @SerializedName("calvabex_member_no") var calvabexMemberNo: String? = null
    /**
     * Compared through ArrayList.equals, which checks size and then each element pairwise, so
     * equality also depends on how GaCustom defines equals.
     */
    @SerializedName("ga_dimension") var gaDimensions: ArrayList<GaCustom>? = null
    @SerializedName("accessToken") var accessToken: String? = null
    @SerializedName("franchiseBrandCode") var franchiseBrandCode: String? = null

    /**
     * Returns true at once for the same instance and false for anything that is not a LoginData.
     * After that, the first differing property ends with false. Strings compare by content, and
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false

        if (loginType != other.loginType) return false
        if (newId != other.newId) return false
        if (brazeId != other.brazeId) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (gender != other.gender) return false
        if (age != other.age) return false
        if (birthday != other.birthday) return false
        if (certStat != other.certStat) return false
        if (teenageStat != other.teenageStat) return false
        if (passChgStat != other.passChgStat) return false
        if (url != other.url) return false
        if (urlParam != other.urlParam) return false
        if (popTitle != other.popTitle) return false
        if (memId != other.memId) return false
        if (memPw != other.memPw) return false
        if (rMoveUrl != other.rMoveUrl) return false
        if (partnerCode != other.partnerCode) return false
        if (scId != other.scId) return false
        if (scType != other.scType) return false
        if (calvabexMemberNo != other.calvabexMemberNo) return false
        if (gaDimensions != other.gaDimensions) return false
        if (accessToken != other.accessToken) return false
        if (franchiseBrandCode != other.franchiseBrandCode) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, multiplying by 31 and using 0 for null,
     * and Int overflow wraps silently. With loginType 2 and newId null, the second step gives
     * 31*2+0=62.
     */
    override fun hashCode(): Int {
        var result = loginType
        result = 31 * result + (newId?.hashCode() ?: 0)
        result = 31 * result + (brazeId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (certStat?.hashCode() ?: 0)
        result = 31 * result + (teenageStat?.hashCode() ?: 0)
        result = 31 * result + (passChgStat?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlParam?.hashCode() ?: 0)
        result = 31 * result + (popTitle?.hashCode() ?: 0)
        result = 31 * result + (memId?.hashCode() ?: 0)
        result = 31 * result + (memPw?.hashCode() ?: 0)
        result = 31 * result + (rMoveUrl?.hashCode() ?: 0)
        result = 31 * result + (partnerCode?.hashCode() ?: 0)
        result = 31 * result + (scId?.hashCode() ?: 0)
        result = 31 * result + (scType?.hashCode() ?: 0)
        result = 31 * result + (calvabexMemberNo?.hashCode() ?: 0)
        result = 31 * result + (gaDimensions?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (franchiseBrandCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Interpolates every property, private ones included, and a null prints as the text null.
     */
    override fun toString(): String {
        return "LoginData(login_type=$loginType, newid=$newId, brazeid=$brazeId, name=$name, email=$email, gender=$gender, age=$age, birthday=$birthday, cert_stat=$certStat, teenage_stat=$teenageStat, passChgStat=$passChgStat, url=$url, url_param=$urlParam, pop_title=$popTitle, mem_id=$memId, mem_pw=$memPw, r_move_url=$rMoveUrl, xmCDz=$partnerCode, scID=$scId, scType=$scType, calvabex_member_no=$calvabexMemberNo, gaDimension=$gaDimensions, accessToken=$accessToken, franchiseBrandCode=$franchiseBrandCode)"
    }
}
