/*
 * Predicate that is true for notices whose memTypeCode is 1.
 */
package app.navigation2

import api.model.NoticeItem

class ActiveNoticeFilter : Function1<NoticeItem, Boolean> {
    override fun invoke(it: NoticeItem): Boolean {
        return it.memTypeCode == 1
    }
}
