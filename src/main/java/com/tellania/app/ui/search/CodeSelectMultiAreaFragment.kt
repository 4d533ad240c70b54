/*
 * Hosts a four-tab area picker. It sets list type 10 and loads the common code list, then places a
 * CodeSelectFixTabFragment configured for the chosen tab in R.id.layContainer. Tabs 0 to 3 map to
 * nested list types 0, 8, 9 and 6, and getChildItems maps the same indices to tab, sub, list and
 * grid items. A code change is applied through the first group in getCurrentItems that contains
 * it.
 */
package com.tellania.app.ui.search

import android.os.Bundle
import android.util.Log
import android.view.View
import app.codeselect.CodeSelectFragment
import com.tellania.app.R
import app.ui.binding.AreaSpotTabsBinding
import app.audience.SelectableItem
import app.code.viewmodel.CategoryViewModel

class CodeSelectMultiAreaFragment : CodeSelectFragment<AreaSpotTabsBinding, CategoryViewModel>(){

    override fun getLayoutId(): Int { return R.layout.fragment_code_select_multi_area }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Log.d("FrgCodeSelectMultiArea", "initView")
        super.onViewReady(view, savedInstanceState)
        // The view model's tab state and the hosted fragment both start at index 0.
        viewModel.selectTab(0)
        selectTab(0)
    }

    override fun onBindView(view: View) {
        when(view.id) {
            R.id.btnTab0 -> selectTab(0)
            R.id.btnTab1 -> selectTab(1)
            R.id.btnTab2 -> selectTab(2)
            R.id.btnTab3 -> selectTab(3)
        }
    }

    override fun setTitleText(sendObject: String, isButton : Boolean) {
    }

    override fun onSelectionChanged(allChecked: Boolean, position: Int, code: String, isChecked: Boolean) {
        // Groups are tried in order and the loop stops at the first non-null selectItem result, so
        // a code found in several groups is applied once.
        for(s in getCurrentItems()) {
            val targetItem = selectItem(code, position, isChecked, s.items)
            if(targetItem != null){
                applyCodeSelection(targetItem)
                break
            }
        }
    }

    override fun getChildItems(position: Int): ArrayList<SelectableItem> {
        // Position 0, and any position outside 1 to 3, falls back to tabItems.
        return when(position) {
            1 -> viewModel.subItems
            2 -> viewModel.listItems
            3 -> viewModel.gridItems
            else -> viewModel.tabItems
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.listTypeLive.value = 10
        // 공통코드 호출
        loadCodeList()
    }

    fun selectTab(position: Int) {
        // Each call builds a new fragment instance; positions outside 0 to 3 get the same setup as
        // tab 0.
        addChildFragment(
            R.id.layContainer,
            when(position) {
                // Tab 0 uses type 0 at position 0, with useGroup, isSiFull and isAll all false.
                0 -> CodeSelectFixTabFragment.Factory.newInstance(
                    0, 0, useGroup = false, isSiFull = false, isAll = false
                )
                1 -> CodeSelectFixTabFragment.Factory.newInstance(8, 1)
                2 -> CodeSelectFixTabFragment.Factory.newInstance(9, 2, useGroup = false)
                3 -> CodeSelectFixTabFragment.Factory.newInstance(6, 3)
                else -> CodeSelectFixTabFragment.Factory.newInstance(0, 0, useGroup = false, isSiFull = false, isAll = false)
            }
        )
    }

}
