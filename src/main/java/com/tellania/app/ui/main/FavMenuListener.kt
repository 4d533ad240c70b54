/*
 * Relays edit and selection events from the favourites menu view to the LeftMenuFragment that owns
 * it. Starting an edit locks the left menu through onLeftMenuInterface. Both an edit-mode change
 * and clearing the items unlock it, and clearing always saves. A selected item is logged as a
 * click event, then opened directly in ActMain, or posted on the navigation bus before the keyword
 * search screen closes.
 */
package com.tellania.app.ui.main

import app.menu.FavMenuItem
import app.navigation.events.MainSelectMenuNumber
import app.navigation.events.NavEventBus
import app.ui.binding.MainTopBinding
import analytics.AnalyticsUtil
import com.tellania.app.R
import com.tellania.app.ui.main.custom_view.FavMenuView
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.google.android.material.snackbar.Snackbar

class FavMenuListener(private val fragment: LeftMenuFragment) : FavMenuView.FavItemListener {
    override fun onEditFinished() {
        if (fragment.appBarState == LeftMenuFragment.AppBarState.COLLAPSED) {
            // the drawer's app bar is opened again so the edited menu shows
            fragment.activity?.runOnUiThread { (fragment.binding as MainTopBinding).appBar.setExpanded(true) }
        }
    }

    override fun onEditStarted() {
        fragment.onLeftMenuInterface?.setLock(true)
    }

    override fun onEditModeChanged(hasChanges: Boolean) {
        fragment.onLeftMenuInterface?.setLock(false)
        // Only a change shows the snackbar and saves the list. Otherwise the lock is just
        // released.
        if (hasChanges) {
            fragment.context?.let {
                val message = it.getString(R.string.f_menu_edit_success)
                val anchor = (fragment.binding as MainTopBinding).root
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(anchor, message, -1).show()
            }
            LeftMenuFragment.saveFavorites(fragment)
        }
    }

    override fun onFavItemSelected(item: FavMenuItem) {
        // Any exception, including requireContext throwing when the fragment is detached, is
        // printed and swallowed, so the selection is dropped.
        try {
            val context = fragment.requireContext()
            // A null item name is logged as an empty string.
            AnalyticsUtil.sendClickEvent(context, "햄버거_MO", "즐겨찾는메뉴", item.name ?: "")
            val activity = fragment.activity
            if (activity is ActMain) {
                activity.startMenuById(item.id)
            } else if (activity is ActKeywordSearchTypeB) {
                // Outside ActMain the menu id is sent as a MainSelectMenuNumber event instead of
                // being opened here.
                NavEventBus.post(MainSelectMenuNumber(item.id))
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFavItemsCleared() {
        fragment.onLeftMenuInterface?.setLock(false)
        LeftMenuFragment.saveFavorites(fragment)
    }
}
