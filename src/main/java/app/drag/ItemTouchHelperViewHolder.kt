/*
 * onItemClear follows onItemSelected when the held view holder is released.
 */
package app.drag

/**
 * A view holder that shows when ItemTouchHelper picks it up for a drag and when it lets it go.
 */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
