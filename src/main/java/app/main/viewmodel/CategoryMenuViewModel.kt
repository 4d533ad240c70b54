/*
 * Drives a two-level menu: a category list and the sub-category list of the selected category,
 * each shown by its own MenuAdapter that reports events back to this view model. Construction
 * loads the categories and, when more than one exists, selects a default. selectCategory then
 * marks the chosen category and replaces the sub-category items with its children. The click
 * handlers send analytics events and pass the view on to onViewClicked, and only a tap on a
 * menuTabItem view changes the selection. The list mode and the all-option flag come from the
 * saved corp type.
 */
package app.main.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsSender
import analytics.AnalyticsUtil
import app.api2.ApiManager
import app.dismiss.MenuAdapter
import app.menu.MenuItem2
import app.navigation2.MenuRepository
import app.recent.LoginPreferences
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.R
import event.AnalyticsEvent

class CategoryMenuViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager), MenuAdapter.MenuClickListener {
    /**
     * Both adapters use this view model as their listener, so their events arrive in the three
     * handlers below.
     */
    val categoryAdapter = MenuAdapter(this)
    val subCategoryAdapter = MenuAdapter(this)
    val categoryItems = MutableLiveData<ArrayList<MenuItem2>?>()
    val subCategoryItems = MutableLiveData<ArrayList<MenuItem2>?>()
    val selectedCategoryIndex = MutableLiveData(0)
    val selectedSubIndex = MutableLiveData(0)
    val showAllOption = MutableLiveData(true)
    val isListMode = MutableLiveData(false)

    init {
        loadCategories()
    }

    /**
     * An id of -1 means the first category. If the list is empty, the id stays -1, nothing
     * matches, and the sub list becomes empty.
     */
    fun selectCategory(itemId: Int) {
        var id = itemId

        // Fills the list on demand in case a selection arrives before categoryItems holds one.
        if (categoryItems.value == null) {
            categoryItems.value = MenuRepository.loadMenusWithoutMain(appContext)
        }

        if (id == -1) {
            if (categoryItems.value!!.size != 0) {
                id = categoryItems.value!![0].id
            }
        }
        selectedSubIndex.value = 0

        for (category in categoryItems.value!!) {
            // Items with an id of -10 or lower keep their current selected state.
            if (category.id > -10) {
                category.setSelected(category.id == id)
            }
        }
        // The sub-category list shows the selected category's menus.
        subCategoryItems.value = categoryItems.value!!.firstOrNull { it.id == id }?.getChildren() ?: ArrayList()

        // Posted to the main looper, so the notify runs in a later message rather than during this
        // call.
        Handler(Looper.getMainLooper()).post { subCategoryAdapter.notifyDataSetChanged() }
    }

    fun loadCategories() {
        val menuList = MenuRepository.loadMenusWithoutMain(appContext)
        categoryItems.value = menuList
        subCategoryItems.value = ArrayList()

        // The default category depends on the corp type
        menuList.size.let {
            // With corp type 1 or 2 the second category (index 1) is selected, otherwise the
            // first. The size check guarantees index 1 exists; with zero or one menu nothing is
            // selected and the sub list stays empty.
            if (it > 1) {
                selectCategory(
                    categoryItems.value!![
                        if (LoginPreferences.getCorpType(appContext) == 1
                            || LoginPreferences.getCorpType(appContext) == 2
                        ) 1 else 0
                    ].id
                )
            }
        }

        // List mode is on only for saved corp type 1. The all option shows only for -1 or 0, so
        // the other types hide it.
        isListMode.value = LoginPreferences.getSavedCorpType() == 1

        showAllOption.value =
            LoginPreferences.getSavedCorpType().let { it == -1 || it == 0 }
    }

    /**
     * The index is read from categoryItems, and the gnb analytics event is sent before any
     * selection change.
     */
    override fun onItemClick(index: Int, view: View) {
        val menuItems = categoryItems.value
        if (menuItems != null) {
            Logger2.printDebug(menuItems[index].name)

            val label = menuItems[index].name
            val event = AnalyticsEvent.create("gnb", "action", label, "label")
            event.put("type", "E")
            event.put("event_name", "click_event")
            event.put("category", "햄버거_MO")
            event.put("action", "gnb")
            event.put("label", label)
            AnalyticsSender.send(event)

            // Only a menuTabItem view changes the selected category; any other view goes straight
            // to onViewClicked.
            if (view.id == R.id.menuTabItem)
                selectCategory(menuItems[index].id)
        }

        onViewClicked(view)
    }

    /**
     * Sends an lnb click labelled "<category>_<sub-category>", using the first selected category.
     * If no category is selected, no event is sent.
     */
    override fun onItemTouch(index: Int, view: View) {
        val suB_Items = subCategoryItems.value
        suB_Items?.let {
            Logger2.printDebug(it[index].name)

            val menuItems = categoryItems.value
            menuItems?.let {
                for (item in menuItems) {
                    if (item.isSelected()) {
                        AnalyticsUtil.sendClickEvent(
                            appContext,
                            "햄버거_MO", "lnb",
                            "${item.name}_${suB_Items[index].name}"
                        )
                        break
                    }
                }
            }
        }

        onViewClicked(view)
    }

    /**
     * Only logs the sub-category name before handing the view to onViewClicked.
     */
    override fun onItemLongClick(index: Int, view: View) {
        val menuItems = subCategoryItems.value
        if (menuItems != null) {
            Logger2.printDebug("fav Click ${menuItems[index].name}")
        }

        onViewClicked(view)
    }
}
