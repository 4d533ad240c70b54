/*
 * Gson model of the app-start response, holding update details, menus, notices, layers and header
 * styling. It extends LegacyResultResponse, so it also carries that type's members, and each
 * property maps to its JSON key through SerializedName.
 */
package app.startup.data

import api.model.LegacyResultResponse
import api.model.NoticeItem
import app.audience.SelectableItem
import app.menu.MenuItem2
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON. For example, a response without Update_Type and
 * Update_Message leaves updateType at 0 and updateMessage empty.
 */
data class AppStartData(
        @SerializedName("Key_No") val keyNo: Int = 0,
        @SerializedName("Latest_Ver") val latestVer: String? = null,
        @SerializedName("Update_Type") val updateType:Int =0 ,
        @SerializedName("Update_Message") val updateMessage: String = "",
        @SerializedName("Calvabex") val calvabex: CalvabexMenuData? = null,
        @SerializedName("Menu") val menu: ArrayList<MenuItem2>? = null,
        @SerializedName("Push_Agree_Text") val pushAgreeText: String? = null,
        @SerializedName("IsNewUser") val isNewUser: Int = 0,
        @SerializedName("Area") val area: SelectableItem? = null,
        @SerializedName("Notice") val notice: ArrayList<NoticeItem>? = null,
        @SerializedName("BottomMenu") val bottomMenu: ArrayList<NoticeItem>? = null,
        @SerializedName("EventLayer") val eventLayer: ArrayList<NoticeItem>? = null,
        @SerializedName("GnbBackgroundImageUrl") val gnbBackgroundImageUrl: String? = null,
        @SerializedName("GnbBackgroundColor") val gnbBackgroundColor: String? = null,
        @SerializedName("EventPushStat") val eventPushStat: Int = 0
): LegacyResultResponse()
