/*
 * Carries an index and value string pair read from the JSON keys of the same names; the class
 * offers getters only, and equality and hashing cover both fields.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

class GaCustom {

    @SerializedName("index")
    private var index: String? = null
    fun getIndex(): String? {
        return this.index
    }

    @SerializedName("value")
    private var value: String? = null
    fun getValue(): String? {
        return this.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaCustom) return false
        if (index != other.index) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index?.hashCode() ?: 0
        // Null parts count as 0: index "a" with a null value gives 31*97+0 = 3007.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GaCustom(index=$index, value=$value)"
    }
}
