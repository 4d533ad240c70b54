/*
 * Merges fetched members into chatRoom.memberList and the table behind getChatRoomDao, matching
 * them by the string form of memberSeq. A matched member is rewritten in both places only when its
 * profile name or image changed. An unmatched member is appended to the cache and inserted. If
 * memberList is null, every member counts as new: none is cached, but each is still inserted.
 */
package app.calvabex.chat

import app.auth.model.ChatGroupMembersItem
import chat.dto.ChatMemberDto
import com.tellania.app.roomdb.calvabex.CalvabexDatabase

class UpdateGroupMemberTask(
    private val members: ArrayList<ChatGroupMembersItem>,
    private val chatRoom: CalvabexChatRoomViewModel
) {
    fun run() {
        for (i in members) {
            var isNew = true

            // Scanning continues after a match, so every cached entry with that memberSeq is
            // compared and updated.
            chatRoom.memberList?.forEach { member ->

                // memberSeq 중복 체크
                if (i.memberSeq.toString() == member.memberSeq) {
                    isNew = false

                    // 이름 또는 프로필 이미지가 바뀐 경우에만 갱신
                    var updated = false
                    // A null profile or field counts as an empty string on both sides, so null
                    // against empty is not a change.
                    if( i.memberProfile?.profileName ?: "" != member.memberName ?: "") {
                        updated = true
                    }
                    if( i.memberProfile?.profileImageUri ?: "" != member.memberImage ?: "") {
                        updated = true
                    }

                    // The cache entry is changed in place before the DB write, so both hold the
                    // same name and image.
                    if(updated) {
                        member.memberImage = i.memberProfile?.profileImageUri ?: ""
                        member.memberName = i.memberProfile?.profileName ?: ""
                        // DB 정보 업데이트
                        CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatRoomDao().updateMessage(member.memberSeq ?: "0", member.memberName ?: "", member.memberImage ?: "")
                    }

                }
            }

            if (isNew) {
                // 새로운 멤버 추가

                val member = ChatMemberDto().apply {
                    this.memberName = i.memberProfile?.profileName ?: ""
                    this.memberImage = i.memberProfile?.profileImageUri ?: ""
                    this.memberNo = i.memberId
                    // A memberSeq of 42 is stored as "42", the same form the comparison above
                    // uses.
                    this.memberSeq = i.memberSeq.toString()
                    this.groupId = chatRoom.groupId
                }
                // The entry is appended inside the outer loop, so a later duplicate in members
                // matches it and is not inserted twice.
                chatRoom.memberList?.add(member)
                CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatRoomDao()
                    .insertRoom(member)

            }
        }

    }
}
