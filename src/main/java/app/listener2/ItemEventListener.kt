/*
 * Notified when an AdvancedKeyword item is added or removed.
 */
package app.listener2

import search.keyword.AdvancedKeyword

interface ItemEventListener {

    fun onItemAdded(item: AdvancedKeyword)

    fun onItemRemoved(item: AdvancedKeyword)
}
