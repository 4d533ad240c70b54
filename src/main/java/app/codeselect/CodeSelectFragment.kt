/*
 * Builds the selectable code lists for one page of a code-search popup and keeps their selection
 * flags in step with the codes the popup holds. loadCodeList fills the view model's tabItems from
 * restore JSON, stored JSON or SearchCodeStore builders. For list type 10 it also fills subItems,
 * listItems and gridItems. It then marks codes the popup already holds, while a nested fragment
 * instead borrows one tab's children from its parent fragment. getCurrentItems gives the other
 * methods a single tree of at most three levels to walk, and selectItem, applyCodeSelection,
 * clearTabs and collectSelectedCodes read and write that tree and the ActCodeSearchPopup view
 * model.
 */
package app.codeselect

import analytics.AnalyticsUtil
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseFragment
import app.code.viewmodel.CategoryViewModel
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.screen.events.ChangeClearSelectCode
import app.screen.events.ChangeSelectCode
import app.screen.events.ScreenEventBus
import app.audience.SelectableItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search2.SearchCodeStore
import app.ui.capture.ToastUtil

/**
 * Subclasses supply only onSelectionChanged; the UI hooks below are left empty and no layout is
 * inflated.
 */
abstract class CodeSelectFragment<T, VM> : BaseFragment() {
    /**
     * Without the pinned JVM name, this property's getter would compile to getViewModel() and
     * clash with the getViewModel() override further down.
     */
    @get:JvmName("getCategoryViewModel")
    val viewModel: CategoryViewModel by viewModel()
    /**
     * When false, selectItem still flips flags but returns null instead of a copy; loadCodeList
     * sets it false for child fragments.
     */
    var needResult: Boolean = true

    /**
     * mode -1 means this is not a child tab. The show flags and restore go to the SearchCodeStore
     * builders, and list type 2 also uses showAll and restore to prune.
     */
    fun loadCodeList(
        mode: Int = -1,
        showAll: Boolean = true,
        showNearby: Boolean = false,
        showEtc: Boolean = true,
        restore: Boolean = false,
        restoreData: String? = null,
    ) {
        // A tab's fragment inside another code-select fragment is a child; the popup's own fragment
        // (no such parent) builds its lists whatever position it was given.
        val isChild = mode != -1 && parentFragment is CodeSelectFragment<*, *>
        // A child takes its list from the parent's getChildItems(mode) and does nothing more,
        // since all later work sits under !isChild.
        if (isChild) {
            needResult = false
            loadChildItems(mode)
        }

        // Without a context nothing is built; a child has already loaded its items before this
        // point.
        val ctx = context ?: return
        if (!isChild) {
            // 코드 복원이 필요한경우만
            if (restoreData.isNullOrEmpty().not()) {
                // An unreadable restore string gives an empty list rather than an exception.
                val codes: ArrayList<SelectableItem> = try {
                    if (restoreData.isNullOrEmpty()) {
                        ArrayList()
                    } else {
                        val gson = Gson()
                        gson.fromJson<ArrayList<SelectableItem>>(restoreData, object : TypeToken<ArrayList<SelectableItem>>() {}.type)
                    }
                } catch (e: Exception) {
                    ArrayList()
                }

                viewModel.tabItems = codes
                // A restored tab with no items becomes a type-13 row itself. Otherwise the tab
                // gets type 0 and each of its items type 13, and each is enabled only when
                // selectedTab is above 1.
                codes.forEach { tab ->
                    if (tab.items.isEmpty()) {
                        tab.listType = 13
                        tab.isEnabled = viewModel.selectedTab > 1
                    } else {
                        tab.listType = 0
                        tab.items.forEach { item ->
                            item.listType = 13
                            item.isEnabled = viewModel.selectedTab > 1
                        }
                    }
                }
            } else {
                // A null list type or one with no branch here (12, for instance) leaves tabItems
                // as they were.
                when (viewModel.listTypeLive.value) {
                    0 -> {
                        // Types 0 and 13 build the same tree.
                        viewModel.tabItems = SearchCodeStore.buildAreaTree(
                            ctx,
                            showAll,
                            showEtc,
                            showNearby,
                            restore,
                            viewModel.selectedTab > 1)
                    }

                    13 -> {
                        viewModel.tabItems = SearchCodeStore.buildAreaTree(
                            ctx,
                            showAll,
                            showEtc,
                            showNearby,
                            restore,
                            viewModel.selectedTab > 1)
                    }

                    1 -> {
                        val json = SearchCodeStore.codeJson
                        val codes: ArrayList<SelectableItem> = try {
                            if (!json.isNullOrEmpty()) {
                                Gson().fromJson<ArrayList<SelectableItem>>(json, object : TypeToken<ArrayList<SelectableItem>>() {}.type)
                            } else {
                                ArrayList()
                            }
                        } catch (e: Exception) {
                            ArrayList()
                        }

                        // A top-level code with at most one child gets listType 4, and one with
                        // more gets 3; for example, [A] gives 4 and [A, B] gives 3. Children get
                        // listType 14 and keep the parent's code in note, and a child sharing the
                        // parent's code shows the parent's name.
                        codes.forEach { code ->
                            code.note = "-1"
                            if (code.items.size <= 1) {
                                code.listType = 4
                            } else {
                                code.listType = 3
                            }
                            code.type = 1
                            code.items.forEach { sub ->
                                if (sub.code == code.code) {
                                    sub.displayName = code.name
                                }
                                sub.note = code.code
                                sub.listType = 14
                                sub.type = 1
                            }
                        }
                        viewModel.tabItems = codes
                    }

                    2 -> {
                        // This enable flag depends only on selectedTab, not on the restore
                        // argument.
                        val isRestore = viewModel.selectedTab > 1
                        val json = SearchCodeStore.subCodeJson
                        val codes: ArrayList<SelectableItem> = try {
                            if (!json.isNullOrEmpty()) {
                                Gson().fromJson<ArrayList<SelectableItem>>(json, object : TypeToken<ArrayList<SelectableItem>>() {}.type)
                            } else {
                                ArrayList()
                            }
                        } catch (e: Exception) {
                            ArrayList()
                        }
                        codes.forEach { parent: SelectableItem ->
                            parent.displayName = parent.name
                            parent.note = "-1"
                            parent.listType = 0
                            parent.type = 2
                            parent.isEnabled = isRestore
                            parent.items.forEach { child ->
                                child.displayName = child.name
                                child.note = parent.code
                                child.listType = 1
                                child.type = 2
                                child.isEnabled = isRestore
                                // Codes containing "000" are marked special, and with restore they
                                // get stat "1" so the restore pruning below keeps them.
                                if (child.code.contains("000")) {
                                    child.isSpecialCode = true
                                    if (restore) {
                                        child.stat = "1"
                                    }
                                } else {
                                    child.isSpecialCode = false
                                }
                            }
                        }
                        // Indexes run backward so removeAt does not shift entries not yet visited.
                        if (!showAll) {
                            codes.forEach { item: SelectableItem ->
                                for (i in item.items.size - 1 downTo 0) {
                                    if (item.items[i].code.contains("000")) {
                                        item.items.removeAt(i)
                                    }
                                }
                            }
                        }
                        // Restore keeps only children whose stat is "1" and then drops any parent
                        // left with one child or none. For example, children [X000, Y, Z] with Y
                        // not at stat "1" leave [X000, Z], and the parent stays; if only X000
                        // remained, the parent would be removed.
                        if (restore) {
                            for (i in codes.size - 1 downTo 0) {
                                val item = codes[i]
                                for (j in item.items.size - 1 downTo 0) {
                                    if (item.items[j].stat != "1") {
                                        item.items.removeAt(j)
                                    }
                                }
                                if (item.items.size <= 1) {
                                    codes.removeAt(i)
                                }
                            }
                        }
                        viewModel.tabItems = codes
                    }

                    6 -> {
                        viewModel.tabItems = SearchCodeStore.buildRouteTabs(ctx, viewModel.selectedTab > 1, false)
                    }

                    8 -> {
                        viewModel.tabItems = SearchCodeStore.buildSpotTabs(ctx, viewModel.selectedTab > 1)
                    }

                    9 -> {
                        viewModel.tabItems = SearchCodeStore.buildSubAreas(ctx, getApiManager(), viewModel.selectedTab > 1)
                    }

                    10 -> {
                        // Type 10 fills four separate lists with every flag false; getCurrentItems
                        // later wraps them into one tree.
                        viewModel.tabItems = SearchCodeStore.buildAreaTree(ctx, false, false, false, false, false)
                        viewModel.subItems = SearchCodeStore.buildSpotTabs(ctx, false)
                        viewModel.listItems = SearchCodeStore.buildSubAreas(ctx, getApiManager(), false)
                        viewModel.gridItems = SearchCodeStore.buildRouteTabs(ctx, false, true)
                    }
                }
            }

            // Marks the codes already chosen in the popup as selected in the current lists
            if (viewModel.listTypeLive.value != 10) {
                // Each popup code has its type overwritten with the current list type before
                // matching. A match does not end the search, so a code found in several tabs is
                // marked in each.
                for (selected in getPopupItems()) {
                    selected.type = viewModel.listTypeLive.value ?: 0
                    for (tab in getCurrentItems()) {
                        when (tab.listType) {
                            // Rows of these list types are never marked, but their children are
                            // still searched; after a match, continue skips that node's
                            // descendants.
                            0, 3, 4, 6, 8, 9, 11 -> {}
                            else -> if (tab.code == selected.code) {
                                // Type 12 with selectedTab at 1 or below switches the view model
                                // to single selection.
                                if (viewModel.listTypeLive.value == 12 && viewModel.selectedTab <= 1) {
                                    viewModel.isSingleSelect = true
                                }
                                tab.isSelected = true
                                SelectableItem.copyFields(tab, selected)
                                continue
                            }
                        }
                        for (child in tab.items) {
                            when (child.listType) {
                                0, 3, 4, 6, 8, 9, 11 -> {}
                                else -> if (child.code == selected.code) {
                                    child.isSelected = true
                                    SelectableItem.copyFields(child, selected)
                                    continue
                                }
                            }
                            for (leaf in child.items) {
                                if (leaf.code == selected.code) {
                                    leaf.isSelected = true
                                    SelectableItem.copyFields(leaf, selected)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = 0

    final override fun getViewModel(): CategoryViewModel = viewModel

    final override fun getWebContainer(): FrameLayout? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    override fun onBindView(view: View) {
    }

    override fun setTitleText(sendObject: String, canBack: Boolean) {
    }

    /**
     * A null argument is ignored. The selected count decides the mode: above 1 adds or removes the
     * code in the popup, and otherwise replaces the popup's codes and submits.
     */
    fun applyCodeSelection(selectedCode: SelectableItem?) {
        selectedCode ?: return

        // Only for type 9 with selectedTab above 1 is the flag mirrored onto matching second- and
        // third-level entries of the current tree.
        if (viewModel.selectedTab > 1 && viewModel.listTypeLive.value == 9) {
            for (tab in getCurrentItems()) {
                for (entry in tab.items) {
                    when (entry.listType) {
                        0, 3, 4, 6, 8, 9, 11 -> {}
                        else -> if (entry.code == selectedCode.code) {
                            entry.isSelected = selectedCode.isSelected
                            continue
                        }
                    }
                    for (item in entry.items) {
                        if (item.code == selectedCode.code) {
                            item.isSelected = selectedCode.isSelected
                        }
                    }
                }
            }
        }

        // The cast has no guard, so this path needs the context to be an ActCodeSearchPopup.
        val mainPopup: ActCodeSearchPopup = context as ActCodeSearchPopup
        val max = mainPopup.mViewModel.selectedCount.value!!
        if (max > 1) {
            if (selectedCode.isSelected) {
                mainPopup.mViewModel.addCode(selectedCode)
                return
            }
            // Removes the deselected code from the popup's selection and unchecks it in its list
            val popupViewModel = mainPopup.mViewModel
            val selectedItems = popupViewModel.selectedCodes
            // The loop breaks right after remove, so only the first entry matching both code and
            // type is taken out, and the list is not iterated after being changed.
            for (code in selectedItems.value!!) {
                if (code.code == selectedCode.code && code.type == selectedCode.type) {
                    selectedItems.value?.remove(code)
                    break
                }
            }
            popupViewModel.updateCounts()
            popupViewModel.allCodes.value?.forEach { code ->
                if (code.code == selectedCode.code && code.type == selectedCode.type) {
                    code.isSelected = false
                }
            }
            // The adapter is told to redraw after the unchecked flags are written to allCodes.
            popupViewModel.codeAdapter.notifyDataSetChanged()
        } else {
            // Codes are cleared first, so deselecting in single mode leaves the popup empty and
            // submits nothing.
            mainPopup.mViewModel.setCodes(ArrayList())
            if (!selectedCode.isSelected) return
            mainPopup.mViewModel.addCode(selectedCode)

            mainPopup.submitResult()
        }
    }

    /**
     * Returns an empty list when selectedTab is 1 or less or the list type is 10, and null only
     * when the count check below fails.
     */
    fun collectSelectedCodes(type: Int, code: String): ArrayList<String>? {
        val selectedCodes = ArrayList<String>()

        if (viewModel.selectedTab <= 1) return selectedCodes
        if (viewModel.listTypeLive.value == 10) return selectedCodes

        loop@ for (tab in getCurrentItems()) {
            // Except in type 12, the target is found by code and type at the second or third
            // level. Picking an All entry collects the selected non-All entries beside it, plus
            // their selected children at the second level. Picking any other entry collects the
            // selected All entry of its level and, at the third level, the tab's selected first
            // All entry as well.
            if (viewModel.listTypeLive.value != 12) {
                for (desc in tab.items) {
                    if (desc.code == code && desc.type == type) {
                        when (desc.listType) {
                            0, 3, 4, 6, 8, 9, 11 -> {}
                            else -> {
                                if (desc.isAll) {
                                    for (des in tab.items) {
                                        if (des.isAll.not() && des.isSelected) {
                                            selectedCodes.add(des.code)
                                        }
                                        for (data in des.items) {
                                            if (data.isSelected) {
                                                selectedCodes.add(data.code)
                                            }
                                        }
                                    }
                                    break@loop
                                }
                                for (data in tab.items) {
                                    if (data.isAll && data.isSelected) {
                                        selectedCodes.add(data.code)
                                    }
                                }
                                break@loop
                            }
                        }
                    }
                    for (sub in desc.items) {
                        if (sub.code == code && sub.type == type) {
                            when (sub.listType) {
                                0, 3, 4, 6, 8, 9, 11 -> {}
                                else -> {
                                    // Only the first item of a level is checked as its All entry.
                                    if (tab.items[0].isAll && tab.items[0].isSelected) {
                                        selectedCodes.add(tab.items[0].code)
                                    }
                                    if (sub.isAll) {
                                        for (data in desc.items) {
                                            if (data.isAll.not() && data.isSelected) {
                                                selectedCodes.add(data.code)
                                            }
                                        }
                                        break@loop
                                    }
                                    if (desc.items[0].isAll && desc.items[0].isSelected) {
                                        selectedCodes.add(desc.items[0].code)
                                    }
                                    break@loop
                                }
                            }
                        }
                    }
                }
                continue
            }
            // Type 12 is matched by code alone at the top level, and the whole current list is
            // scanned for selected entries.
            if (tab.code != code) continue
            if (tab.isAll) {
                for (item in getCurrentItems()) {
                    if (!item.isAll && item.isSelected) {
                        selectedCodes.add(item.code)
                    }
                }
            } else {
                for (item in getCurrentItems()) {
                    if (item.isAll && item.isSelected) {
                        selectedCodes.add(item.code)
                    }
                }
            }
            break
        }

        // The limit is popup count + 1 minus the collected codes, and it must not exceed
        // selectedTab. For example, with 3 codes in the popup and selectedTab 3, collecting none
        // gives 4 - 0 = 4 > 3, so a toast shows and null is returned; collecting one gives 3 and
        // passes. If the context cast fails, the count starts at 0 and becomes 1.
        var maxSize = 0
        try {
            maxSize = (context as ActCodeSearchPopup).selectedCodes.size
        } catch (e: Exception) {
        }
        maxSize++
        if (maxSize - selectedCodes.size > viewModel.selectedTab) {
            context?.let { ctx ->
                ToastUtil.showToast(ctx, ctx.getString(R.string.condition_count_over, viewModel.selectedTab.toString()))
            }
            return null
        }
        return selectedCodes
    }

    /**
     * Throws when tabIndex is out of range, and loadChildItems catches that.
     */
    open fun getChildItems(tabIndex: Int): ArrayList<SelectableItem> {
        return viewModel.tabItems[tabIndex].items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both subscriptions are handed to addDisposable; bus-driven changes pass notifyActivity
        // as false.
        addDisposable(ScreenEventBus.observeType(ChangeSelectCode::class.java).subscribe { event ->
            onSelectionChanged(event.isSelected, event.type, event.code, false)
        })
        addDisposable(ScreenEventBus.observeType(ChangeClearSelectCode::class.java).subscribe {
            clearTabs()
        })
    }

    /**
     * Type 9 exposes only the first tab's items. Any failure, such as an empty list being indexed,
     * gives an empty list.
     */
    fun getCurrentItems(): ArrayList<SelectableItem> {
        return try {
            when (viewModel.listTypeLive.value) {
                9 -> {
                    viewModel.tabItems[0].items
                }

                10 -> {
                    // Each list is wrapped in a parent item so they can be walked like one tree
                    val tabs = ArrayList<SelectableItem>()
                    // The wrapper codes "1", "2", "3" and "0" order the lists, and for listItems
                    // only the first entry's children are taken.
                    tabs.add(SelectableItem("1", "", viewModel.subItems))
                    tabs.add(SelectableItem("2", "", viewModel.listItems[0].items))
                    tabs.add(SelectableItem("3", "", viewModel.gridItems))
                    tabs.add(SelectableItem("0", "", viewModel.tabItems))
                    tabs
                }

                else -> {
                    viewModel.tabItems
                }
            }
        } catch (e: Throwable) {
            ArrayList()
        }
    }

    fun getPopupItems(): ArrayList<SelectableItem> {
        // When the context is not the popup, the cast fails and an empty list is used.
        val items: ArrayList<SelectableItem> = try {
            (context as ActCodeSearchPopup).selectedCodes
        } catch (e: Exception) {
            ArrayList()
        }
        return items
    }

    fun getPopup(): ActCodeSearchPopup = context as ActCodeSearchPopup

    /**
     * Each selected node at all three levels is unchecked, and a copy of it goes to
     * applyCodeSelection so the popup drops it as well.
     */
    fun clearTabs() {
        getCurrentItems().forEach { tab ->
            if (tab.isSelected) {
                tab.isSelected = false
                applyCodeSelection(SelectableItem.copy(tab))
            }
            tab.items.forEach { child ->
                if (child.isSelected) {
                    child.isSelected = false
                    applyCodeSelection(SelectableItem.copy(child))
                }
                child.items.forEach { sub ->
                    if (sub.isSelected) {
                        sub.isSelected = false
                        applyCodeSelection(SelectableItem.copy(sub))
                    }
                }
            }
        }
    }

    /**
     * The first node matching both code and type at any of three levels wins. Rows of the skipped
     * list types are passed over, but their children are still checked.
     */
    fun selectItem(code: String, type: Int, isSelected: Boolean, list: ArrayList<SelectableItem>): SelectableItem? {
        for (item in list) {
            if (item.code == code && item.type == type) {
                // Rows of these list types are skipped; their children are searched instead
                when (item.listType) {
                    0, 3, 4, 6, 8, 9, 11 -> {}
                    else -> {
                        item.isSelected = isSelected
                        return if (needResult) {
                            SelectableItem.copy(item)
                        } else {
                            null
                        }
                    }
                }
            }
            for (sub in item.items) {
                if (sub.code == code && sub.type == type) {
                    when (sub.listType) {
                        0, 3, 4, 6, 8, 9, 11 -> {}
                        else -> {
                            // The click event is sent only for list type 1 and only for
                            // second-level matches.
                            if (viewModel.listTypeLive.value == 1) {
                                AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "지역설정", item.name + "_" + sub.name)
                            }

                            sub.isSelected = isSelected
                            return if (needResult) {
                                SelectableItem.copy(sub)
                            } else {
                                null
                            }
                        }
                    }
                }
                for (subItem in sub.items) {
                    if (subItem.code == code && subItem.type == type) {
                        when (subItem.listType) {
                            0, 3, 4, 6, 8, 9, 11 -> {}
                            else -> {
                                subItem.isSelected = isSelected
                                return if (needResult) {
                                    SelectableItem.copy(subItem)
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Any exception while borrowing the parent's items finishes the host activity.
     */
    fun loadChildItems(type: Int) {
        try {
            val codes = viewModel
            val parentFragment = parentFragment
            codes.tabItems = if (parentFragment != null && parentFragment is CodeSelectFragment<*, *>) {
                parentFragment.getChildItems(type)
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    /**
     * Called from the ScreenEventBus subscription with the event's flag, type and code.
     */
    abstract fun onSelectionChanged(selected: Boolean, type: Int, code: String, notifyActivity: Boolean)
}
