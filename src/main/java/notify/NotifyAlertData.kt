/*
 * Gson-mapped notification alert title and body, both empty strings by default.
 */
package notify

import com.google.gson.annotations.SerializedName

data class NotifyAlertData(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("body")
    val body: String = ""
)
