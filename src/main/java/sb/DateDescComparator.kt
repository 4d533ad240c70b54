/*
 * Orders ChatMessageItem values by date, newest first, by swapping the arguments to compareValues.
 * Any other type fails the cast.
 */
package sb

import app.auth.model.ChatMessageItem
import java.util.Comparator

class DateDescComparator<T> : Comparator<T?> {
    override fun compare(item1: T?, item2: T?): Int {
        val chatMessageItem1 = item1 as ChatMessageItem
        val chatMessageItem2 = item2 as ChatMessageItem

        val date1 = chatMessageItem1.date
        val date2 = chatMessageItem2.date
        return compareValues(date2, date1)
    }
}
