/*
 * Compares the number's string form with key: key "12" matches number 12, while "012" never does.
 */
package event

import api.model.NoticeItem

/**
 * Matches the event popups whose number is the given "never show again" key.
 */
class NeverEventFilter(private val key: String) : (NoticeItem) -> Boolean {
  override fun invoke(item: NoticeItem): Boolean = item.number.toString() == key
}
