/*
 * Models a response that Gson fills by reflection: two encrypted strings, two nullable flags and
 * an untyped list. Only the two flags can be read from outside. Within this class, the private
 * properties feed only equals, hashCode and toString, which cover all five properties.
 */
package member

import com.google.gson.annotations.SerializedName

class ResponseExistSocialAccount {
    @SerializedName("encryptedMemberData") private var encryptedMemberData: String? = null
    @SerializedName("encryptedSimple") private var encryptedSimple: String? = null
    /**
     * A Boolean? with a private setter, so callers can read it but not change it. Null stands for
     * a missing or null key, distinct from false, and linked works the same way.
     */
    @SerializedName("existsEmailAccount") var existsEmailAccount: Boolean? = null
        private set
    @SerializedName("linked") var linked: Boolean? = null
        private set
    /**
     * Elements are typed Any?, so they hold whatever generic form Gson produces for untyped JSON,
     * and list equality compares them element by element.
     */
    @SerializedName("sameSnsEmailAccountList") private var sameSnsEmailAccountList: List<Any?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseExistSocialAccount) return false

        if (encryptedMemberData != other.encryptedMemberData) return false
        if (encryptedSimple != other.encryptedSimple) return false
        if (existsEmailAccount != other.existsEmailAccount) return false
        if (linked != other.linked) return false
        if (sameSnsEmailAccountList != other.sameSnsEmailAccountList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = encryptedMemberData?.hashCode() ?: 0
        result = 31 * result + (encryptedSimple?.hashCode() ?: 0)
        result = 31 * result + (existsEmailAccount?.hashCode() ?: 0)
        result = 31 * result + (linked?.hashCode() ?: 0)
        result = 31 * result + (sameSnsEmailAccountList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseExistSocialAccount(encryptedMemberData=$encryptedMemberData, encryptedSimple=$encryptedSimple, existsEmailAccount=$existsEmailAccount, linked=$linked, sameSnsEmailAccountList=$sameSnsEmailAccountList)"
    }
}
