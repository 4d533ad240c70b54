/*
 * Shows one list of selectable codes for a code-select screen, set up from the arguments that
 * newInstance builds. onCreate reads type and count into the CategoryViewModel, sets a limit,
 * subscribes to ChildCodeRefresh events and loads the list, restoring a given code. onViewReady
 * then fills the sub items and, for type 12, sets counts on the tab that matches the first popup
 * item. Selection changes pass through selectItem and applyCodeSelection, and only when needResult
 * is set.
 */
package com.tellania.app.ui.search

import android.os.Bundle
import android.util.Log
import android.view.View
import app.code.viewmodel.CategoryViewModel
import app.codeselect.CodeSelectFragment
import app.codeselect.SearchSelectCodeHandler
import app.screen.events.ChildCodeRefresh
import app.screen.events.ScreenEventBus
import app.ui.binding.RecyclerListBinding2
import com.tellania.app.R

class CodeSelectDefaultFragment : CodeSelectFragment<RecyclerListBinding2, CategoryViewModel>() {
    /**
     * Read from the arguments in onCreate; it stays -1 when none was given.
     */
    var selectedPosition = -1

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Log.d("FrgCodeSelectDefault", "initView");
        super.onViewReady(view, savedInstanceState)
        viewModel.setSubItems(viewModel.tabItems)

        viewModel.listTypeLive.value?.let {
            // Only the first tab whose code equals the first popup item's code gets setCounts. The
            // return then leaves onViewReady at once.
            if (it == 12 && getPopupItems().size != 0) {
                viewModel.tabItems.forEachIndexed { index, data ->
                    if (data.code == getPopupItems()[0].code) {
                        viewModel.setCounts(index, -1, -1)
                        return
                    }
                }
            }
        }

    }
    override fun getLayoutId(): Int = R.layout.fragment_code_select_default_list

    override fun onBindView(view: View) {

    }

    override fun onSelectionChanged(clearAll: Boolean, selectedTab: Int, code: String, needSelect: Boolean) {
        if (!needResult) {
            return
        }

        // When count is above 1 and a selection is asked for, each code from collectSelectedCodes
        // is applied first with needSelect false. After that, the given code is applied with the
        // caller's flag. A null from collectSelectedCodes cancels the whole change, including the
        // final selection.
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
        addDisposable(ScreenEventBus.observeType(ChildCodeRefresh::class.java)
            .subscribe { SearchSelectCodeHandler(this).invoke(it) })

        // Missing arguments fall back to type 12 and count 1; count 1 matches newInstance's
        // default.
        viewModel.listTypeLive.value = this.arguments?.getInt("type", 12) ?: 12
        viewModel.selectedTab = this.arguments?.getInt("count", 1) ?: 1

        // Types 9 and 8 get a limit of 5, and every other type gets 0.
        if (viewModel.listTypeLive.value == 9 || viewModel.listTypeLive.value == 8) {
            viewModel.limit.value = 5
        } else {
            viewModel.limit.value = 0
        }

        selectedPosition = this.arguments?.getInt("position", -1) ?: -1
        // Never null here, since newInstance stores a null code as an empty string.
        val code = this.arguments?.getString("code", "") ?: ""
        loadCodeList(selectedPosition, restoreData = code)
    }

    companion object Factory {
        private const val ARG_TYPE = "type"
        private const val ARG_COUNT = "count"
        private const val ARG_POSITION = "position"
        private const val ARG_CODE = "code"

        /**
         * Create a new instance of CodeSelectDefaultFragment,
         * providing "type" as an argument.
         */
        fun newInstance(type: Int, code: String? = null, position: Int = -1, count: Int = 1): CodeSelectDefaultFragment {
            // Position defaults to -1 and count to 1, the same fallbacks onCreate uses when
            // reading them.
            val fragment = CodeSelectDefaultFragment()
            val args = Bundle()
            args.putInt(ARG_COUNT, count)
            args.putInt(ARG_TYPE, type)
            args.putString(ARG_CODE, code ?: "")
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setTitleText(sendObject: String, isErasable: Boolean) {
        // Do nothing
    }

}
