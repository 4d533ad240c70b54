/*
 * Orders chat room items ascending by getDateMillis, smallest value first.
 */
package app.calvabex.chat

import app.auth.model.ChatRoomItem

class ChatItemOrderComparator : Comparator<ChatRoomItem> {
    override fun compare(o1: ChatRoomItem, o2: ChatRoomItem): Int =
        compareValues(o1.getDateMillis(), o2.getDateMillis())
}
