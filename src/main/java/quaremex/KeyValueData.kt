/*
 * Immutable Gson model of a description, key and value, each of which is null when absent.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class KeyValueData(
    @SerializedName("description") val description: String? = null

    , @SerializedName("key") val key: String? = null

    , @SerializedName("value") val value: String? = null
)
