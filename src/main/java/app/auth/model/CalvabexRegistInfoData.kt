/*
 * Response model that adds one member number to ResultResponse. Equality, hash and text form
 * depend on that number alone, because super.equals is never consulted.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

class CalvabexRegistInfoData :ResultResponse() {
    @SerializedName("calvabex_member_no")
    var calvabexMemberNo : String = ""

    override fun equals(other: Any?): Boolean {
        when(other) {
            is CalvabexRegistInfoData -> {

                if (calvabexMemberNo != other.calvabexMemberNo)  return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return calvabexMemberNo.hashCode()
    }

    override fun toString(): String {
        return "CalvabexRegistInfoData(calvabex_member_no=$calvabexMemberNo)"
    }
}
