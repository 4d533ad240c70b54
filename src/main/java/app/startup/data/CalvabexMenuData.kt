/*
 * Gson model of the nested Calvabex block, holding a status, URLs, an alert message, a package
 * name, intro text and its own menu list.
 */
package app.startup.data

import app.menu.MenuItem2
import com.google.gson.annotations.SerializedName

/**
 * The alternate names let stat and gigUrl parse from several key spellings; when every spelling is
 * missing, stat stays 1.
 */
data class CalvabexMenuData(
        @SerializedName(value = "stat", alternate = ["Stat", "status"]) val stat: Int = 1,
        @SerializedName(value = "gigUrl", alternate = ["Url", "url"]) val gigUrl: String = "",
        @SerializedName("AlertMessage") val alertMessage: String = "",
        @SerializedName("StoreUrl") val storeUrl: String = "",
        @SerializedName("PackageName") val pkg: String = "",
        @SerializedName("Intro") val intro: String = "",
        @SerializedName("Menu") val menu: java.util.ArrayList<MenuItem2>? = null
)
