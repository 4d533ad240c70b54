/*
 * Callback for a selected SelectableItem and for one changed at a position.
 */
package callback

import app.audience.SelectableItem

interface TypeListener {

    fun onTypeSelected(item: SelectableItem)
    fun onTypeChanged(item: SelectableItem, position: Int)
}
