/*
 * Drops item clicks that arrive within the menu view's debounce window of the last accepted click,
 * and forwards the rest to its listener.
 */
package com.tellania.app.ui.main.custom_view

import android.os.SystemClock
import app.menu.FavMenuItem

class FavMenuItemClickThrottler(val menuView: FavMenuView) {

    fun dispatchItemClick(item: FavMenuItem) {
        val now = SystemClock.uptimeMillis()
        if ((now - menuView.lastUpdateTime) > menuView.debounceMillis) {
            menuView.lastUpdateTime = now
            menuView.favItemClickListener?.onFavItemSelected(item)
        }
    }
}
