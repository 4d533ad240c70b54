/*
 * Gson-mapped key/value entry whose constructor mask nulls the fixed default key or the given
 * value; equality and hashing cover all three fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

// Bit 0 of the mask drops the default key, bit 1 drops the given value.
class KeyValueItem(
    value: String?,
    mask: Int,
) {
    @SerializedName("key")
    var key: String? = if ((mask and 1) != 0) null else "회원가입일"
        private set

    @SerializedName("value")
    var value: String? = if ((mask and 2) != 0) null else value
        private set

    @SerializedName("data_type")
    var dataType: String = ""
        private set

    /**
     * Mask 7 sets bits 0 and 1, so key and value start null and dataType starts empty.
     */
    constructor() : this(null, 7)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueItem) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (dataType != other.dataType) return false

        return true
    }

    /**
     * Null fields hash as 0, and the same three fields as equals are used, so equal items share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + dataType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultKeyItem(" +
                "key=$key, " +
                "value=$value, " +
                "dataType=$dataType" +
                ")"
    }
}
