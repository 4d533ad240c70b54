/*
 * Holds one integer that Gson reads from the "Count" key of a legacy result response. Equality,
 * hashing and the string form all depend on that count alone, so two instances with the same count
 * are equal.
 */
package app.audience

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse

class ConditionCount : LegacyResultResponse() {

    fun getCount(): Int {
        return count
    }

    @SerializedName("Count")
    private var count: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val responseValue: ConditionCount? = other as? ConditionCount
        return responseValue != null && count == responseValue.count
    }

    override fun hashCode(): Int {
        return Integer.hashCode(count)
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("ConditionCount(count=")
            append(count)
            append(')')
        }.toString()
    }
}
