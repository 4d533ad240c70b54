/*
 * Hosts the drawer's category and favourite menus and keeps them current. onViewReady loads the
 * categories and wires the app bar and favourite listeners. onMenuOpened reloads both lists, and
 * onMenuClosed ends a favourite edit and unlocks the drawer. Taps arrive through onBindView, where
 * a row's Int tag picks the menu to open.
 */
package com.tellania.app.ui.main

import android.os.Bundle
import android.view.View
import android.preference.PreferenceManager
import app.home.AppBarOffsetListener
import app.main.viewmodel.CategoryMenuViewModel
import app.ui.base.BaseFragment
import app.navigation2.Navigator
import app.ui.binding.MainTopBinding
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.main.custom_view.FavMenuView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The drawer menu of the main screen (layout fragment_main_menu): the category and sub-category
 * menus of CategoryMenuViewModel and the favourite menu. The main screen locks the drawer and
 * closes it through onLeftMenuInterface.
 */
class LeftMenuFragment : BaseFragment() {

  interface OnLeftMenuInterface {
    fun setLock(isLock: Boolean)

    fun closeMenu()
  }

  /**
   * Koin supplies the view model scoped to this fragment, and the base class gets it through
   * getViewModel.
   */
  private val menuViewModel: CategoryMenuViewModel by viewModel()

  /**
   * Set by the host screen; while it is null, lock requests are dropped.
   */
  var onLeftMenuInterface: OnLeftMenuInterface? = null

  enum class AppBarState { EXPANDED, COLLAPSED, IDLE }

  /** Where the drawer's app bar stands, kept by AppBarOffsetListener. */
  @JvmField
  var appBarState = AppBarState.EXPANDED

  override fun getLayoutId(): Int = R.layout.fragment_main_menu

  override fun getViewModel(): WebViewToolbarViewModel = menuViewModel

  /**
   * Returns null before creation or while the view is gone, so callers skip favourite work then.
   */
  fun getFavMenuView(): FavMenuView? = if (isCreated && view != null) (binding as MainTopBinding).favMenu else null

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    // Categories load here and again on every drawer opening through onMenuOpened.
    menuViewModel.loadCategories()
    (binding as MainTopBinding).appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    (binding as MainTopBinding).favMenu.setOnFavItemClick(FavMenuListener(this))
  }

  /**
   * A tapped menu row opens its menu (the row carries the menu id as its tag); a category tab only
   * changes the selection, which the view model has made.
   */
  override fun onBindView(view: View) {
    if (view.id == R.id.menuTabItem) return
    // A row without an Int tag is ignored.
    val menuNo = view.tag as? Int ?: return
    // Nothing opens when the fragment is detached and activity is null.
    Navigator.openMenu(activity ?: return, menuNo = menuNo)
  }

  override fun setTitleText(text: String, isTabTitle: Boolean) {}

  /**
   * The menus are read again on every opening, so a changed login or menu list shows at once.
   */
  fun onMenuOpened() {
    menuViewModel.loadCategories()
    getFavMenuView()?.getData()
  }

  /**
   * A favourite edit left open is ended without saving when the drawer closes.
   */
  fun onMenuClosed() {
    val favMenuView = getFavMenuView() ?: return
    // Only an open edit is closed; the second argument tells updateViewState whether the list is
    // empty.
    if (favMenuView.favAdapter.editMode) {
      favMenuView.updateViewState(false, favMenuView.favAdapter.items.size == 0, true)
    }
    // The unlock is skipped when the favourite view is not available, because of the early return
    // above.
    onLeftMenuInterface?.setLock(false)
  }

  /**
   * Selects the category with this id (-1: the first one); forceRefresh reads the menus again first.
   */
  fun refreshTab(tabIndex: Int, forceRefresh: Boolean) {
    // The selection follows the reload request, so with forceRefresh the category is chosen after
    // the list is asked for again.
    if (forceRefresh) {
      menuViewModel.loadCategories()
    }
    menuViewModel.selectCategory(tabIndex)
  }

  companion object {
    /**
     * Keeps whether the member has favourite menus of its own: with none, FavMenuView shows the
     * default menus of the member's type (IS_FAV_EDITABLE unset).
     */
    @JvmStatic
    fun saveFavorites(fragment: LeftMenuFragment) {
      // Nothing is written while the fragment has no context or no favourite view.
      val context = fragment.context ?: return
      val items = fragment.getFavMenuView()?.favItems ?: return
      // The flag is true only when at least one favourite item exists, and apply stores it in the
      // background.
      PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IS_FAV_EDITABLE", items.isNotEmpty()).apply()
    }
  }
}
