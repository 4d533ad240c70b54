/*
 * Shows one tab of a code picker whose list is built from the bundle arguments in onCreate; once
 * the view is ready, it focuses the tab and item that match the popup's first held code. Each code
 * tap goes through onSelectionChanged. That method may stop on an alert for code "1100" in list
 * type 2, may first apply extra codes from collectSelectedCodes, and always ends by applying the
 * tapped code. The group button either resets directly or asks for confirmation. Factory writes
 * the same argument keys that onCreate reads.
 */
package com.tellania.app.ui.search

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.codeselect.CertDialogClickListener
import app.codeselect.CodeSelectFragment
import app.codeselect.DismissModeListener
import app.codeselect.DismissOnClickListener
import app.codeselect.DismissRefreshListener
import com.tellania.app.R
import app.search2.AlertDialogFactory
import app.screen.events.ChangeSelectCodeAfterInit
import app.screen.events.ScreenEventBus
import app.recent.LoginPreferences
import styleables.PrefsHelper
import app.code.viewmodel.CategoryViewModel

class CodeSelectFixTabFragment : CodeSelectFragment<CodeSelectFixTabFragment, CategoryViewModel>(){

    override fun getLayoutId(): Int { return R.layout.fragment_code_select_fix_tab }

    /**
     * Read from "isLimitGu"; for list types 9, 13 and 0 it turns sub-category mode off, and it is
     * passed to loadCodeList, as showNearby on reset.
     */
    var isLimited : Boolean = false
    /**
     * Read from "isAll" and passed to loadCodeList as showAll, both on first load and on reset.
     */
    var isAll : Boolean = true
    /**
     * Read from "isSiFull" and passed to loadCodeList as showEtc, both on first load and on reset.
     */
    var isSiFull : Boolean = true

    //초기 데이터 로딩시
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Log.d("FrgCodeSelectFixTab", "initView")
        super.onViewReady(view, savedInstanceState)
        // Runs after the base setup so the focus check sees the loaded tabs and the popup's items.
        checkInitialSelection()
    }
    //공통 클릭 이벤트 처리
    override fun onBindView(view: View) {
        when (view.id){
            R.id.btnTopClose -> {
                activity?.finish()
            }
            R.id.btnChkAreaGroup ->{
                // Stays 0 when the context is not ActCodeSearchPopup, because the cast exception
                // is swallowed; that case takes the reset branch below.
                var codeSize = 0
                try {
                    codeSize = (context as ActCodeSearchPopup).selectedCodes.size
                }catch (ex : Exception)
                {}
                //전체에서 아무것도 안선택하고, 그룹묶어다고 하는것은 전체초기화
                if(codeSize == 0)
                {
                    resetSelection()
                    return
                }
                // A null isGroup counts as false, which picks the first alert message.
                val group = viewModel.isGroup.value ?: false
                context?.let {
                    val msg = if (group) it.getString(R.string.area_group_alert2) else it.getString(R.string.area_group_alert1)
                    val positiveButton = it.getString(R.string.btn_ok)
                    val negativeButton = it.getString(R.string.btn_cancel)
                    // Confirm hands this fragment to DismissRefreshListener; cancel only dismisses
                    // the dialog.
                    val doPositiveClick = DismissRefreshListener(this)
                    val doNegativeClick = DismissOnClickListener()
                    AlertDialog.Builder(it)
                        .setTitle(null)
                        .setCancelable(false)
                        .setMessage(msg)
                        .setPositiveButton(positiveButton, doPositiveClick)
                        .setNegativeButton(negativeButton, doNegativeClick)
                        .show()
                }
            }
        }
    }

    override fun setTitleText(sendObject: String, isButton : Boolean) {
    }

    //코드선택이 변경되었을때
    override fun onSelectionChanged(allChecked: Boolean, position: Int, code: String, isChecked: Boolean) {
        // Nothing happens unless the base fragment's needResult flag is set.
        if(!needResult)
            return
        // Checking "1100" in list type 2 passes through up to three checks, each of which shows a
        // message and drops the tap; if none applies, processing continues.
        if(viewModel.listTypeLive.value == 2 && isChecked && code == "1100") {
            context?.let {
                // A logged-in teen with corp type 0 and no stored certState gets a dialog offering
                // certification, and cancel goes to DismissModeListener(0).
                if (LoginPreferences.isLoggedIn(it) && LoginPreferences.getCorpType(it) == 0 && !PrefsHelper.getPrefs(it).getBoolean("certState", false) && LoginPreferences.isTeen(it)) {
                    val msg = it.getString(R.string.cert_alert4)
                    val positiveButton = it.getString(R.string.btn_cert_title)
                    val negativeButton = it.getString(R.string.btn_cancel)
                    val doPositiveClick = CertDialogClickListener(this, it)
                    val doNegativeClick = DismissModeListener(0)
                    AlertDialog.Builder(it)
                        .setTitle(null)
                        .setCancelable(false)
                        .setMessage(msg)
                        .setPositiveButton(positiveButton, doPositiveClick)
                        .setNegativeButton(negativeButton, doNegativeClick)
                        .show()
                    return
                }
                else if (LoginPreferences.isLoggedIn(it) && LoginPreferences.getCorpType(it) == 0 && LoginPreferences.isTeen(it)) {
                    val msg = it.getString(R.string.cert_alert3)
                    AlertDialogFactory(it).createMessage(msg)
                    return
                }
                else if(!getPopup().mViewModel.isCertified.value!!) {
                    val msg = it.getString(R.string.cert_alert1)
                    AlertDialogFactory(it).createMessage(msg)
                    return
                }
            }
        }
        // On tabs past index 1, checking a code first applies each code from collectSelectedCodes;
        // a null result drops the whole tap.
        if(viewModel.selectedTab > 1 && isChecked) {
            val codes = collectSelectedCodes(position, code) ?: return
            // If the tapped code is an "all" entry in itemsLive (isAll set, listType not 0 or 3),
            // list focus, sub-item selection and the coach flag are cleared first.
            if(allChecked) {
                val originItems = viewModel.itemsLive.value
                outer@ for(subs in originItems ?: listOf()) {
                    for(sub in subs.items) {
                        if(sub.code == code && sub.listType != 0 && sub.listType != 3 && sub.isAll) {
                            viewModel.listItemsLive.value?.forEach { item ->
                                item.setFocused(false)
                            }
                            viewModel.selectedSubItemsLive.value = arrayListOf()
                            viewModel.isCoachEnabled.value = false
                            break@outer
                        }
                    }
                }
            }
            if(!codes.isEmpty()) {
                for(c in codes)
                    // Each collected code goes through selectItem with false in the slot where the
                    // tapped code passes its isChecked.
                    applyCodeSelection(selectItem(c, position, false, getCurrentItems()))
            }
        }
        // The tapped code is applied last, with its real checked state, after any extra codes.
        applyCodeSelection(selectItem(code, position, isChecked, getCurrentItems()))
    }

    //생성시, 데이터초기값 설정
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //번들데이터 얻기
        arguments?.let {bundle ->
            val type = bundle.getInt("type", 12)
            // Defaults when a key is missing: type 12, count 1, isGroup false, useGroup true,
            // isLimitGu false, isSiFull and isAll true, position -1.
            viewModel.listTypeLive.value = type
            viewModel.selectedTab = bundle.getInt("count", 1)
            viewModel.isGroup.value = bundle.getBoolean("isGroup", false)
            // The "useGroup" argument lands in isSingleSelect, which later decides whether the
            // initial check turns the coach flag on.
            viewModel.isSingleSelect = bundle.getBoolean("useGroup", true)
            isLimited = bundle.getBoolean("isLimitGu", false)
            val currentType = viewModel.listTypeLive.value
            // Sub-category mode needs list type 9, 13 or 0 and isLimited false; for example, type
            // 9 with isLimitGu true gives false.
            if (currentType == 9 || currentType == 13 || currentType == 0) {
                viewModel.isSubCategoryMode.value = !isLimited
            } else viewModel.isSubCategoryMode.value = false
            isSiFull = bundle.getBoolean("isSiFull", true)
            isAll = bundle.getBoolean("isAll", true)
            // The position is passed only to this first load; resetSelection reloads without it.
            val position = bundle.getInt("position", -1)
            loadCodeList(position, isAll, isLimited, isSiFull, viewModel.isGroup.value ?: false)
        }

        // The subscription is registered with addDisposable, and each ChangeSelectCodeAfterInit
        // event reruns the focus check.
        addDisposable(ScreenEventBus.observeType(ChangeSelectCodeAfterInit::class.java).subscribe { event ->
            checkInitialSelection()
        })
    }

    /**
     * Clears the tabs, flips isGroup and reloads with the flipped value as restore. It then
     * focuses the tab and item holding the first selected list item whose code is found, falling
     * back to the first tab's first item. The final isGroup is copied to the popup view model's
     * isRequired.
     */
    fun resetSelection() {
        //검색데이터 초기화
        clearTabs()
        //상태값 변경
        viewModel.isGroup.value = !(viewModel.isGroup.value ?: false)
        //필터데이터 구성
        loadCodeList(showAll = isAll, showNearby = isLimited, showEtc = isSiFull, restore = viewModel.isGroup.value ?: false)
        //포커스 항목 복원, 없으면 첫 항목 선택
        run selection@{
            // return@selection leaves at the first match and skips the fallback below.
            if (!viewModel.listItemsLive.value.isNullOrEmpty()) {
                for (focused in viewModel.listItemsLive.value!!) {
                    if (focused.isSelected) {
                        for (tab in viewModel.tabItems) {
                            if (!tab.items.isEmpty()) {
                                for (sub in tab.items) {
                                    if (sub.code == focused.code) {
                                        tab.setFocused(true)
                                        sub.setFocused(true)
                                        viewModel.setSubItems(viewModel.tabItems)
                                        viewModel.setSelectedList(tab.items)
                                        viewModel.selectedSubItemsLive.value = sub.items
                                        return@selection
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The fallback reads index 0 directly, so it needs at least one tab that holds at
            // least one item.
            viewModel.setSubItems(viewModel.tabItems)
            viewModel.tabItems[0].setFocused(true)
            viewModel.setSelectedList(viewModel.tabItems[0].items)
            viewModel.tabItems[0].items[0].setFocused(true)
            viewModel.selectedSubItemsLive.value = arrayListOf()
            viewModel.isCoachEnabled.value = false
        }
        getPopup().mViewModel.isRequired = viewModel.isGroup.value ?: false
    }

    /**
     * Looks for the popup's first item code in the second level, then in the third level below
     * each entry. A second-level hit focuses its tab; a third-level hit also focuses and selects
     * its parent entry. Any exception is printed and the activity is closed.
     */
    fun checkInitialSelection(){
        val popupItems = getPopupItems()
        try {
            val deep2 = viewModel.tabItems
            viewModel.setSubItems(deep2)
            // With no tabs, reading deep2[0] throws and the catch closes the activity; with tabs
            // but no popup items, the first tab is focused.
            if(deep2.isEmpty() || popupItems.isEmpty()){
                deep2[0].setFocused(true)
                viewModel.setSelectedList(deep2[0].items)
                viewModel.isCoachEnabled.value = false
                return
            }
            var tabIndex = 0
            deep2.forEach {deep1 ->
                var deep1Index = 0
                if(!deep1.items.isNullOrEmpty()) {
                    // Entries of list types 0, 3, 4, 6, 8, 9 and 11 never match, so they can't
                    // take the initial focus.
                    deep1.items.forEach { deep0 ->
                        if(deep0.listType != 0 && deep0.listType != 3 && deep0.listType != 4 && deep0.listType != 6 && deep0.listType != 8 && deep0.listType != 9 && deep0.listType != 11
                            && deep0.code == popupItems[0].code && deep0.isCodeSelected) {
                            deep1.setFocused(true)
                            viewModel.setSelectedList(deep1.items)
                            viewModel.isCoachEnabled.value = false
                            // -1 records that the match is at the second level, with no
                            // third-level index.
                            viewModel.setCounts(tabIndex, deep1Index, -1)
                            return
                        }
                        if(!deep1.items.isNullOrEmpty()) {
                            // This index counts every child, skipped list types included, so it
                            // equals the child's position in deep0.items.
                            var deep2Index = 0
                            deep0.items.forEach { deep2 ->
                                if (deep2.listType != 0 && deep2.listType != 3 && deep2.listType != 4 && deep2.listType != 6 && deep2.listType != 8 && deep2.listType != 9 && deep2.listType != 11) {
                                    if (deep2.code == popupItems[0].code && deep2.isCodeSelected) {
                                        deep1.setFocused(true)
                                        deep0.setFocused(true)
                                        viewModel.setSelectedList(deep1.items)
                                        viewModel.selectSubCode(deep0.code)
                                        // The coach flag is set to true only in single-select
                                        // mode; otherwise it keeps its previous value.
                                        if(viewModel.isSingleSelect)
                                            viewModel.isCoachEnabled.value = true
                                        viewModel.setCounts(tabIndex, deep1Index, deep2Index)
                                        return
                                    }
                                }
                                deep2Index++
                            }
                        }
                        deep1Index++
                    }
                }
                // Each index grows after its element, and the item index restarts per tab; a hit
                // at tab 1, item 2, child 0 gives setCounts(1, 2, 0).
                tabIndex++
            }
        } catch (e: Exception){
            e.printStackTrace()
            activity?.finish()
        }
    }


    /**
     * The bundle keys here must match those in onCreate; "isLimitGu" feeds isLimited and
     * "useGroup" feeds isSingleSelect.
     */
    object Factory{
        fun newInstance(
            type: Int, position: Int = -1, count: Int = 1, isAll: Boolean = true, isLimitGu: Boolean = false,
            isSiFull: Boolean = true, useGroup: Boolean = true, isGroup: Boolean = false
        ): CodeSelectFixTabFragment {
            val fragment = CodeSelectFixTabFragment()

            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putInt("type", type)
            bundle.putBoolean("isGroup", isGroup)
            bundle.putBoolean("useGroup", useGroup)
            bundle.putBoolean("isLimitGu", isLimitGu)
            bundle.putBoolean("isSiFull", isSiFull)
            bundle.putBoolean("isAll", isAll)
            bundle.putInt("position", position)
            fragment.arguments = bundle

            return fragment
        }
    }
}
