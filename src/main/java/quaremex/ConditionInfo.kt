/*
 * Gson-mapped condition entry with a type code that defaults to "0", a name also read from "name"
 * or "text", a value, and an optional nested description/key/value block that stays null when
 * absent.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class ConditionInfo(@SerializedName("type") var type: String = "0",
                         @SerializedName(value = "conditionName",alternate = ["name","text"]) var conditionName: String = "",
                         @SerializedName("value") var value: String = "",
                         @SerializedName("searchConditionType") val searchConditionType: SearchConditionType? = null) {

    data class SearchConditionType (
            @SerializedName("description") var description: String? = null,
            @SerializedName("key") var key: String?=null,
            @SerializedName("value") var value: String?=null)
}
