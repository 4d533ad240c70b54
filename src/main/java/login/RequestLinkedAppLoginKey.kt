package login

import com.google.gson.annotations.SerializedName

/** Asks for a login key to hand to a partner app. */
data class RequestLinkedAppLoginKey(
    @SerializedName("partnerAppType") val partnerAppType: String,
)
