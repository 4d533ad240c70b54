/*
 * One validation violation; ErrorBody uses the first violation's message as fallback text.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Violation(
    @SerializedName("field")
    private val field : String? = null,

    @SerializedName("message")
    val message : String? = null,
)
