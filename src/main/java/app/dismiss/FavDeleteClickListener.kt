/*
 * Handles a favourite row's delete tap: it removes the item from the menu view's adapter and
 * refreshes that view's empty state, but only when the adapter has a delete listener.
 */
package app.dismiss

import android.view.View
import app.menu.FavMenuItem

class FavDeleteClickListener(val adapter: FavMenuAdapter, val item: FavMenuItem): View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.deleteListener?.run {
            val favMenuView = menuView
            val favMenuAdapter = favMenuView.favAdapter
            // If the item is no longer listed, indexOf gives -1 and removeAt throws; the catch
            // prints it and the state refresh below still runs.
            val position = favMenuAdapter.items.indexOf(item)
            try {
                favMenuAdapter.items.removeAt(position)
                favMenuAdapter.notifyItemRemoved(position)
                favMenuAdapter.notifyItemRangeChanged(position, favMenuAdapter.items.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val isEmpty = favMenuAdapter.items.size == 0
            favMenuView.updateViewState(true, isEmpty, false)
        }
    }
}
