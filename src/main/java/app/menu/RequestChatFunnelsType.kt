/*
 * Carries a single funnelsType value under that JSON key, null unless set.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RequestChatFunnelsType(
    @SerializedName("funnelsType")
    var funnelsType: String? = null
)
