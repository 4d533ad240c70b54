/*
 * Opens a dropdown list of franchises beneath an anchor view on the login screen. It marks the
 * dropdown as open and restyles the arrow, then fills a RecyclerView from
 * SearchCodeStore.franchiseList, with picks going to FranchiseSelectionHandler. After that it
 * passes the index of the current selection to the list and stores the new PopupWindow in
 * login.dismissPopup. Dismissal is reported through LoginPopupDismissListener.
 */
package app.ui.callbacks2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchCodeStore
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin

class FranchisePopupShower(
    private val login: ActLogin,
    private val anchorView: ConstraintLayout
) : Runnable {

    override fun run() {
        val mainViewModel = login
        // Does nothing when the activity is finishing, so no window is shown for it.
        if (mainViewModel.isFinishing) return

        val loginViewModel = mainViewModel.loginViewModel
        loginViewModel.isDropdownOpen.j(true)
        loginViewModel.updateArrowStyle()

        val popupView = LayoutInflater.from(mainViewModel)
            .inflate(R.layout.popup_franchise_list, null)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.rv_franchise)
        recyclerView.setAdapter(
            mainViewModel.FranchiseAdapter(
                SearchCodeStore.franchiseList!!,
                FranchiseSelectionHandler(mainViewModel, 0))
        )

        /* --- Select current item --- */
        val selected = mainViewModel.loginViewModel.selectedFranchise.d()
        if (selected != null) {
            val franchiseList = SearchCodeStore.franchiseList
            val index =
                franchiseList?.indexOfFirst { it.code == selected.code } ?: -1
            // Only runs when the selected code is in the list; a missing list or an unknown code
            // gives -1.
            if (index != -1) {
                recyclerView.j0(index)
            }
        }

        /* --- PopupWindow --- */
        val width = anchorView.width
        // The width matches the anchor, the height wraps the list, and the final true makes the
        // popup focusable.
        mainViewModel.dismissPopup = PopupWindow(
            popupView,
            width,
            RecyclerView.LayoutParams.WRAP_CONTENT,
            true
        )

        val popupWindow = mainViewModel.dismissPopup

        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.outsideTouchable = true
        popupWindow?.setOnDismissListener(LoginPopupDismissListener(mainViewModel))

        val popupHeight = try {
            val density = TellaniaApp.getInstance().resources.displayMetrics.densityDpi
            (1 * (density / 160f)).toInt()
        } catch (e: Exception) {
            0
        }

        // The negative y offset lifts the popup so that it overlaps the anchor's bottom edge by
        // that many pixels.
        popupWindow?.showAsDropDown(anchorView, 0, -popupHeight)

    }

}
