/*
 * Rebuilds the view model's chatRooms from a ChatGroupListData result. Each group becomes one item
 * when both the current member and another member are found. The name, sender, icon, id, last
 * message and date come from the partner and the group, and the unread count comes from the
 * current member's entry. After a successful rebuild the list is sorted and the socket client is
 * started. On any other status it optionally reloads the list with both flags set to true.
 */
package app.calvabex.chat

import app.auth.model.ChatGroupDto
import app.auth.model.ChatGroupListData
import app.auth.model.ChatGroupMembersItem
import app.auth.model.ChatRoomItem
import app.recent.LoginPreferences

class ChatRoomUpdateHandler(
    private val roomId: String,
    private val viewModel: CalvabexChatViewModel,
    private val notifyOnError: Boolean,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        val data = value as ChatGroupListData
        val vm = viewModel
        // Only an explicit false skips the update; null proceeds.
        if (vm.backVisible.value == false) return
        if (data.statusCode == 1) {
            val groups: ArrayList<ChatGroupDto>? = data.datas
            val rooms = vm.chatRooms
            // Cleared before the null check, so a status of 1 with null groups leaves an empty
            // list.
            rooms.clear()
            if (groups != null) {
                val memberNo = LoginPreferences.getMemberNo(vm.appContext)
                for (group in groups) {
                    val members: ArrayList<ChatGroupMembersItem>? = group.chatGroupMembers
                    // The current user's entry and the other participant's entry
                    var me: ChatGroupMembersItem? = null
                    var partner: ChatGroupMembersItem? = null
                    if (members != null) {
                        for (member in members) {
                            // With several non-matching members, the last one seen becomes the
                            // partner.
                            if (member.memberId == memberNo) {
                                me = member
                            } else {
                                partner = member
                            }
                        }
                    }
                    // Groups missing either side add no item.
                    if (me != null && partner != null) {
                        val item = ChatRoomItem()
                        val profile = partner.memberProfile
                        var icon = ""
                        val name = profile?.profileName ?: ""
                        item.name = name
                        val senderNo = partner.memberId ?: ""
                        item.senderNo = senderNo
                        val groupId = group.groupId ?: ""
                        item.id = groupId
                        val lastChat = group.lastMessage ?: ""
                        item.lastChat = lastChat
                        // The unread count is taken from the current member's entry, not the
                        // partner's.
                        item.count = me.unReadMessageCount
                        val date = group.lastMessageDate ?: ""
                        item.date = date
                        val partnerProfile = partner.memberProfile
                        if (partnerProfile != null) {
                            val imageUri = partnerProfile.profileImageUri
                            if (imageUri != null) {
                                icon = imageUri
                            }
                        }
                        item.icon = icon
                        rooms.add(item)
                    }
                }
            }
            // Sorting runs once, after every item is added.
            vm.sortChatRooms()
            val socketClient = vm.socketClient
            if (socketClient != null) {
                // The disposable returned by start is handed to the view model.
                vm.addDisposable(socketClient.start(false))
            }
        } else if (notifyOnError) {
            // The retry happens only when notifyOnError is set; otherwise a failure leaves the
            // list untouched.
            vm.loadCalvabexChatList(roomId, true, true)
        }
    }
}
