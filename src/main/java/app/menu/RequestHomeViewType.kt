/*
 * Carries one homeViewType value that the constructor requires, though it may be null.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RequestHomeViewType(
    @SerializedName("homeViewType")
    val homeViewType: String?
)
