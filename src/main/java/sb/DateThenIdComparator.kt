/*
 * Orders chat messages with the wrapped date comparator. When two dates are equal, the smaller
 * longId comes first, so messages with the same timestamp always sort the same way.
 */
package sb

import app.auth.model.ChatMessageItem
import java.util.Comparator

class DateThenIdComparator(dateComparator: DateDescComparator<Any?>) :
    Comparator<Any?> {
    private val dateComparator: DateDescComparator<Any?>

    init {
        this.dateComparator = dateComparator
    }

    override fun compare(pC1: Any?, pC2: Any?): Int {
        val dateCmp: Int = dateComparator.compare(pC1, pC2)
        return if (dateCmp != 0) {
            dateCmp
        } else compareValues((pC1 as ChatMessageItem).longId, (pC2 as ChatMessageItem).longId)
    }
}
