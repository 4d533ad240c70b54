/*
 * Models one chat message as a BaseListItem. Gson fills the fields from JSON, and each property
 * with a custom setter stores its value and then calls notifyPropertyChanged with that property's
 * id. Getters turn a missing text, icon, sender or custom data into an empty string, so readers
 * never see null. The string id is read as a number by intId and longId, and checked for a dash by
 * isDashedId.
 */
package app.auth.model

import base.BaseListItem
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.Date

/**
 * 채팅 DTO
 */
class ChatMessageItem : BaseListItem() {
    @SerializedName("type") var type = 0 // 채팅타입

    @SerializedName("id") var id = "0" // 메시지 id
    val intId: Int get() {
        return try {
            // Any parse failure gives 0. Both "abc" and "3000000000" yield 0 here, while longId
            // turns the second into 3000000000.
            id.toInt()
        } catch (e: Exception) {
            0
        }
    }

    val longId: Long get() {
        return try {
            id.toLong()
        } catch (e: Exception) {
            0
        }
    }

    val isDashedId: Boolean get() {
        return id.contains("-")
    }

    /** Not sent yet or failed: state 0 or 3, or still under a temporary dashed id. */
    val isFailedOrPending: Boolean get() {
        return state == 0 || state == 3 || isDashedId
    }

    @SerializedName("text") var text: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }

    @SerializedName("icon") var icon: String? = null // 보낸 사람 이미지
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @SerializedName("senderName") var senderName: String? = null // 보낸 사람 이름
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    @SerializedName("senderNo") var senderNo: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(50)
        }

    /**
     * senderSeq has no custom setter, so assigning it does not call notifyPropertyChanged.
     */
    @SerializedName("senderSeq") var senderSeq: String? = null
        get() = field ?: ""

    /**
     * While the field is null, the getter returns a fresh Date on each read, so two reads can
     * return different times.
     */
    @SerializedName("date") var date: Date? = null // 채팅 날짜
        get() = field ?: Date()
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @SerializedName("state") var state = 1
        set(value) {
            field = value

            notifyPropertyChanged(52)
        }

    @SerializedName("customData") var customData: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    @SerializedName("imageFile") var imageFile:File? = null

    @SerializedName("firstDay") var isFirstDay: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }
}
