/*
 * Optional notification details about a message's deletion, id, room and service type, all
 * nullable so absent keys stay null.
 */
package notify

import com.google.gson.annotations.SerializedName

data class NotifyExpansions(
    @SerializedName("is_message_deleted")
    val isMessageDeleted: Boolean? = null,

    @SerializedName("message_id")
    val messageId: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("service_type")
    val serviceType: String? = null
)
