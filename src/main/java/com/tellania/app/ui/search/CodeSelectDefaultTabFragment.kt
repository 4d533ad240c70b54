/*
 * Shows code selection as tabs over a view pager, each page coming from a SearchPagerAdapter built
 * for the list type. onCreate reads type, count and code from the arguments, loads the list,
 * creates the adapter and subscribes to ParentCodeSelect events. onViewReady links the tabs to the
 * pager and registers the fragment as tab listener. For type 9 the tabs act as ordered steps:
 * swiping is off and later tabs lose clickability. Selecting a tab there either clears later tabs
 * and posts ChildCodeRefresh, or moves back while an earlier tab is empty.
 */
package com.tellania.app.ui.search

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.bridge.TabSelectRunnable
import app.ui.callbacks2.LoginResultCallback
import app.code.viewmodel.CategoryViewModel
import app.codeselect.CodeSelectFragment
import app.codeselect.SelectSecondTabRunnable
import app.keyword.ui.SearchPagerAdapter
import app.screen.events.ChildCodeRefresh
import app.screen.events.HideKeyboard
import app.screen.events.ParentCodeSelect
import app.screen.events.ScreenEventBus
import app.ui.binding.TabPagerBinding
import app.util.Logger2
import com.tellania.app.R
import com.google.android.material.tabs.TabLayout

/**
 * A simple [Fragment] subclass.
 * Use the [CodeSelectDefaultTabFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CodeSelectDefaultTabFragment : CodeSelectFragment<TabPagerBinding, CategoryViewModel>(),
    TabLayout.OnTabSelectedListener {
    override fun getLayoutId(): Int = R.layout.fragment_code_select_default_tab

    /**
     * Removing before adding keeps this fragment from being added as a tab listener twice when the
     * view is rebuilt.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Log.d("FrgCodeSelectDefTab", "initView");
        super.onViewReady(view, savedInstanceState)
        (binding as TabPagerBinding).tabs.setupWithViewPager((binding as TabPagerBinding).pager)
        (binding as TabPagerBinding).tabs.removeOnTabSelectedListener(this)
        (binding as TabPagerBinding).tabs.addOnTabSelectedListener(this)
    }

    override fun onBindView(view: View) {

    }

    /**
     * Same flow as the list fragment: with count above 1, the collected codes are applied with
     * needSelect false before the given code. A null collection cancels the change.
     */
    override fun onSelectionChanged(clearAll: Boolean, selectedTab: Int, code: String, needSelect: Boolean) {
        if (!needResult) {
            return
        }

        if (viewModel.selectedTab > 1 && needSelect) {
            val codes = collectSelectedCodes(selectedTab, code) ?: return
            if (codes.isNotEmpty()) {
                codes.forEach { targetCode ->
                    val subItems = selectItem(targetCode, selectedTab, false, getCurrentItems())
                    applyCodeSelection(subItems)
                }
            }
        }

        val subItems = selectItem(code, selectedTab, needSelect, getCurrentItems())
        applyCodeSelection(subItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give type 12 and count 1, and newInstance always writes position -1.
        viewModel.listTypeLive.value = this.arguments?.getInt("type", 12) ?: 12
        viewModel.selectedTab = this.arguments?.getInt("count", 1) ?: 1

        val position = this.arguments?.getInt("position", -1) ?: -1
        val code = this.arguments?.getString("code", "") ?: ""
        loadCodeList(position, restoreData = code)

        viewModel.setSubItems(viewModel.tabItems)
        // listTypeLive.value was assigned at the top of onCreate, so the adapter gets the type
        // read from the arguments.
        viewModel.subCategoryAdapter = SearchPagerAdapter(childFragmentManager, viewModel.listTypeLive.value!!)

        addDisposable(ScreenEventBus.observeType(ParentCodeSelect::class.java)
            .subscribe(LoginResultCallback(this, 1)))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        Logger2.printDebug("onTabSelected")
        // Every tab change first posts HideKeyboard, whatever the type.
        ScreenEventBus.post(HideKeyboard())
        // Type 9 indexes tabItems 1 and 2 and tab strip children 1 and 2 directly, so it needs at
        // least three tabs.
        if (viewModel.listTypeLive.value == 9) {
            (binding as TabPagerBinding).pager.swipeEnabled = false
            // Child 0 of the TabLayout is its strip of tab views. Tabs 1 and 2 are made
            // unclickable here, so only the selection logic below moves between them.
            val tabStrip = (binding as TabPagerBinding).tabs.getChildAt(0) as LinearLayout
            tabStrip.getChildAt(1).isClickable = false
            tabStrip.getChildAt(2).isClickable = false

            when ((binding as TabPagerBinding).tabs.selectedTabPosition) {
                // Choosing tab 0 empties the items of tabs 1 and 2 and posts a refresh for each,
                // tab 2 first.
                0 -> {
                    viewModel.tabItems[2].items = arrayListOf()
                    viewModel.tabItems[1].items = arrayListOf()
                    ScreenEventBus.post(ChildCodeRefresh(2))
                    ScreenEventBus.post(ChildCodeRefresh(1))
                }

                // Tab 1 with no items returns to tab 0 after 100 ms; otherwise only tab 2 is
                // emptied and refreshed.
                1 -> if (viewModel.tabItems[1].items.isEmpty()) {
                    Handler().postDelayed(::selectFirstTab, 100)
                } else {
                    viewModel.tabItems[2].items = arrayListOf()
                    ScreenEventBus.post(ChildCodeRefresh(2))
                }

                else -> {
                    // On tab 2, an empty tab 1 schedules TabSelectRunnable with 1, and an empty
                    // tab 2 schedules SelectSecondTabRunnable, each after 100 ms. Either way, tab
                    // 1 becomes clickable again while tab 2 stays unclickable.
                    if (viewModel.tabItems[1].items.isEmpty()) {
                        Handler().postDelayed(TabSelectRunnable(this, 1), 100)
                    } else if (viewModel.tabItems[2].items.isEmpty()) {
                        Handler().postDelayed(SelectSecondTabRunnable(this), 100)
                    }
                    val tabStrip2 = (binding as TabPagerBinding).tabs.getChildAt(0) as LinearLayout
                    tabStrip2.getChildAt(1).isClickable = true
                }
            }
        } else {
            (binding as TabPagerBinding).pager.swipeEnabled = true

            val tabStrip = (binding as TabPagerBinding).tabs.getChildAt(0) as LinearLayout
            // Any type other than 9 turns swiping back on and makes every tab clickable, undoing
            // the limits that type 9 set.
            for (i in 0..<tabStrip.childCount) {
                tabStrip.getChildAt(i).isClickable = true
            }
        }
    }

    // The second tab has nothing to show yet, so go back to the first one.
    private fun selectFirstTab() {
        (binding as TabPagerBinding).pager.currentItem = 0
    }

    companion object Factory {
        private const val ARG_TYPE = "type"
        private const val ARG_COUNT = "count"
        private const val ARG_CODE = "code"

        /**
         * Create a new instance of CodeSelectDefaultTabFragment,
         * providing "type" as an argument.
         */
        fun newInstance(type: Int, code: String? = null, count: Int): CodeSelectDefaultTabFragment {
            // Position is always written as -1, and count has no default, so every caller must
            // pass it.
            val fragment = CodeSelectDefaultTabFragment()
            val args = Bundle()
            args.putInt(ARG_COUNT, count)
            args.putInt(ARG_TYPE, type)
            args.putString(ARG_CODE, code ?: "")
            args.putInt("position", -1)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setTitleText(sendObject: String, isErasable: Boolean) {

    }
}
