/*
 * Holds the home view type and a forceScreen flag that is nullable but defaults to false.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class ResponseHomeViewType(
    @SerializedName("homeViewType")
    val homeViewType: String? = null,

    @SerializedName("forceScreen")
    val forceScreen: Boolean? = false
)
