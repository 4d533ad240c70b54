/*
 * Models one row of the chat room list as a BaseListItem. Setters clean up or store their value
 * and then call notifyPropertyChanged with the property's id, and getters turn missing strings
 * into an empty string. getDateMillis turns the stored date text into epoch milliseconds.
 */
package app.auth.model

import app.date.DateUtils2
import base.BaseListItem
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 채팅방 목록 DTO
 */
class ChatRoomItem : BaseListItem() {
    @SerializedName("name") var name: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }

    @SerializedName("id") var id = ""  // 채팅방 id

    /** A group room ("GRP_" id) rather than a one-to-one room. */
    @SerializedName("isGroup") var isGroup: Boolean = false

    /** The room's region, the key of the room list's region order. */
    @SerializedName("region") var region: String = ""
    @SerializedName("lastChat") var lastChat: String? = null
        get() = field ?: ""
        set(value) {
            // "<b>Hi</b> there" becomes "Hi there". Gson writes fields by reflection, so values
            // parsed from JSON skip this cleanup until they are set again through the property.
            field = value?.replace("<b>", "")?.replace("</b>", "")
            notifyPropertyChanged(35)
        }

    @SerializedName("senderNo") var senderNo: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(50)
        }

    @SerializedName("icon") var icon: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @SerializedName("date") var date: String? = null
        get() = field ?: ""
        set(value) {
            // Every "T" is replaced, not just the first one. As with lastChat, the change applies
            // only to assignments made through the property.
            field = value?.replace("T", " ")
            notifyPropertyChanged(19)
        }

    @SerializedName("count") var count = 0
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }


    @SerializedName("isLeaved") private var isLeaved: Boolean = false

    fun getDateMillis(): Long {
        return try {
            // A null result from parseDate, or any thrown exception, falls back to the current
            // time, so the method always returns a value.
            DateUtils2.DateParser.parseDate(date)?.time ?: Date().time
        } catch (e: Exception) {
            Date().time
        }
    }
}
