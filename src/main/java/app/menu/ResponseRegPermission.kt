package app.menu

import com.google.gson.annotations.SerializedName

/** Whether the company member may register a job post (recruit/registration/get-registration-permission). */
data class ResponseRegPermission(
    @SerializedName("permission") val permission: Boolean = false,
    @SerializedName("message") val message: String? = null,
)
