/*
 * Returns true only when memTypeCode equals NoticeItem.MEM_TYPE_M, whatever kind it was built
 * with, so it fits a remove-if filter.
 */
package app.callbacks

import api.model.NoticeItem

/**
 * Notice filter used by the menu repository for company members (kind 2): it matches the notices
 * meant for personal members (memTypeCode 0), which are then removed.
 */
class NameComparator(private val kind: Int) : (NoticeItem) -> Boolean {
    override fun invoke(item: NoticeItem): Boolean = item.memTypeCode == NoticeItem.MEM_TYPE_M
}
