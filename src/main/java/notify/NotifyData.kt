/*
 * Gson model for a chat notification payload. SerializedName maps the JSON keys onto fields for
 * the sender, profile, text, group, free-form customData and optional nested expansions.
 */
package notify

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * keep these defaults.
 */
data class NotifyData(
    @SerializedName("mem_sys_no")
    var senderId: String? = null,

    @SerializedName("chat_profile_image_url")
    var chatProfileImageUrl: String? = null,

    @SerializedName("chat_profile_name")
    var chatProfileName: String? = null,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("body")
    var body: String = "",

    @SerializedName("chat_group_seq")
    var groupSeq: String? = null,

    @SerializedName("chat_group_id")
    var groupId: String? = null,

    @SerializedName("client_custom")
    var clientCustom: String? = null,

    @SerializedName("customData")
    var customData: HashMap<String, String> = hashMapOf(),

    @SerializedName("expansions")
    var expansions: NotifyExpansions? = null
)
