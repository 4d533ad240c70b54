/*
 * Gson wrapper for the teenCommendCollection list, which stays null when the field is missing.
 */
package app.search.model

import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

data class ResponseTeenCommand(@SerializedName("teenCommendCollection")val teenCommendCollection: ArrayList<SelectableItem>? = null)
