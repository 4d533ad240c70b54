/*
 * Orders chat room items ascending by their count field, smallest first.
 */
package app.calvabex.chat

import app.auth.model.ChatRoomItem

class ChatItemTimeComparator : Comparator<ChatRoomItem> {
    override fun compare(o1: ChatRoomItem, o2: ChatRoomItem): Int =
        compareValues(o1.count, o2.count)
}
