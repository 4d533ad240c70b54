/*
 * Holds one favorite-menu entry as Gson maps it from the JSON keys given in each @SerializedName.
 * Nested entries sit in items, so a menu can form a tree of this same type.
 */
package app.menu

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson then
 * keeps null, 0 or false for any key the JSON lacks.
 */
data class FavMenuItem(

    @SerializedName("name")
    var name : String? = null,

    @SerializedName("txt")
    var txt : String? = null,

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("login")
    var login : String? = null,

    @SerializedName("img")
    var img : String? = null,

    @SerializedName("frc_block")
    var frc_block : String? = null,

    @SerializedName("icon")
    var icon : String? = null,

    @SerializedName("disable")
    var disable : String? = null,

    @SerializedName("items")
    var items : ArrayList<FavMenuItem>? = null,

    @SerializedName("alert_disable")
    var alert_disable : Int = 0,

    @SerializedName("type")
    var type : Int = 0,

    @SerializedName("selected")
    var selected : Boolean = false,

    @SerializedName("right")
    var right : Boolean = false,

    @SerializedName("bottom")
    var bottom : Boolean = false
)
