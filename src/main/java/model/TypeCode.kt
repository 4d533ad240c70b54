/*
 * Mutable, nullable type and code pair used in keyword and area lists.
 */
package model

import com.google.gson.annotations.SerializedName

data class TypeCode(@SerializedName("type") var type : String? = null,
                 @SerializedName("code") var code : String? = null)
