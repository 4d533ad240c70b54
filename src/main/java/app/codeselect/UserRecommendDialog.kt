/*
 * Builds a list of recommended codes from two JSON arguments and posts the user's picks on
 * ScreenEventBus. onCreate sets the view model's pageSize from the "type" argument, and initData
 * and initView both branch on it. For pageSize 5 the "param" list is shown as-is with every item
 * selected. Otherwise, pageSize 4 merges in saved "param2" codes, codes covered by the popup's
 * selectedCodes are dropped, and only codes found in the current CodeSelectFragment remain,
 * grouped under type headers. An empty result dismisses the dialog, and OK reorders the picks
 * before posting them.
 */
package app.codeselect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.audience.SelectableItem
import app.code.viewmodel.UserRecommendViewModel
import app.screen.events.ChangeSelectCode
import app.screen.events.ChangeSelectCodeAfterInit
import app.screen.events.ScreenEventBus
import app.toast.ToastHelper
import app.ui.base.BaseDialogFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("LeakingThis")
class UserRecommendDialog: BaseDialogFragment() {
    private val viewModelLazy12 = viewModel<UserRecommendViewModel>()
    /**
     * Gson needs a TypeToken subclass to keep the generic ArrayList<SelectableItem> type at
     * runtime; both tokens describe that same type.
     */
    class CodeListTokenA : TypeToken<ArrayList<SelectableItem>>() {}
    class CodeListTokenB : TypeToken<ArrayList<SelectableItem>>() {}

    /**
     * Only checked for null on OK: when set, the selection is posted on ScreenEventBus, but the
     * callback itself is never invoked here.
     */
    var callback: ActCodeSearchPopup.Callback? = null

    override fun getLayoutId(): Int = R.layout.dialog_user_recommend

    override fun getViewModel(): WebViewToolbarViewModel = searchViewModel

    val searchViewModel: UserRecommendViewModel by viewModelLazy12 

    /**
     * Does nothing unless the host activity is ActCodeSearchPopup and arguments exist, leaving
     * recommendItems unset.
     */
    override fun initData(view: View, savedInstanceState: Bundle?) {
        val currAct = activity
        if (currAct is ActCodeSearchPopup && arguments != null) {
            with(searchViewModel) {
                title = if (searchViewModel.pageSize == 5) getString(R.string.user_part_01) else getString(R.string.user_area_01)
                subtitle = if (searchViewModel.pageSize == 5) getString(R.string.user_part_02) else getString(R.string.user_area_02)
            }

            var items = ArrayList<SelectableItem>()
            // A missing or empty argument makes Gson return null, which falls back to an empty
            // list.
            var allData = Gson().fromJson<ArrayList<SelectableItem>>(arguments?.getString("param", "") ?: "", CodeListTokenB().type) ?: ArrayList()
            var dbData = Gson().fromJson<ArrayList<SelectableItem>>(arguments?.getString("param2", "") ?: "", CodeListTokenA().type) ?: ArrayList()
            if (searchViewModel.pageSize != 5) {
                // 저장된 코드를 4자리로 자르고 중복되지 않는 코드만 allData 앞에 추가
                if (searchViewModel.pageSize == 4 && dbData.isNotEmpty()) {
                    val tmpList = ArrayList<String>()
                    // Walks dbData from the end and inserts each kept item at index 0, so kept
                    // items end up ahead of allData in their original order. Among codes equal
                    // after truncation, the later one wins. Example: codes 12345, 1234, 5678 put
                    // 1234 (the item already 1234) and then 5678 at the front.
                    for (i in dbData.indices.reversed()) {
                        if (dbData[i].code.length > 4) { dbData[i].code = dbData[i].code.substring(0, 4) }
                        // Type 5 makes getTitleForType label these entries with the title05
                        // header.
                        dbData[i].type = 5

                        var isCanAdd = true
                        for (s in tmpList) {
                            if (dbData[i].code == s) {
                                isCanAdd = false
                                break
                            }
                        }
                        if (isCanAdd) {
                            tmpList.add(dbData[i].code)
                            allData.add(0, dbData[i])
                        }
                    }
                }

                //상위 선택된 지역 / 업직종 때문에 allData에서 중복 삭제
                if (allData.isNotEmpty() && currAct.selectedCodes.isNotEmpty()) {
                    val select = currAct.selectedCodes
                    // Iterates backwards so removeAt(i) does not shift entries still to be
                    // checked. An entry goes if a selected code equals it, or its first character
                    // plus 000, or, for codes not 4 long, its first three characters plus 0.
                    // Example: 2310 is removed by 2310 or 2000, and 231045 by 231045, 2000 or
                    // 2310. substring needs codes of at least one character, and three for lengths
                    // other than 4.
                    for (i in allData.size - 1 downTo 0) {
                        for (t in select.size - 1 downTo 0) {
                            if (allData[i].code == select[t].code) {
                                allData.removeAt(i)
                                break
                            } else {
                                val code = allData[i].code.substring(0, 1) + "000"
                                if (allData[i].code.length == 4) {
                                    if (select[t].code == code) {
                                        allData.removeAt(i)
                                        break
                                    }
                                } else {
                                    val code2 = allData[i].code.substring(0, 3) + "0"
                                    if (select[t].code == code || select[t].code == code2) {
                                        allData.removeAt(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // 현재 코드 목록에서 일치하는 항목을 타입별 헤더와 함께 추가
                val fragment = currAct.findFragment<Fragment>(R.id.layContainer)
                // Without a CodeSelectFragment in layContainer this list is empty, no items are
                // added, and the dialog dismisses itself below.
                val codeUserList = if (fragment is CodeSelectFragment) { fragment.currentItems } else { ArrayList() }
                // cnt and type track runs of equal obj.type: a change resets cnt to 0, which
                // inserts a header row (listType 0) before the item. Types 5, 5, 1 give header,
                // item, item, header, item, and a type that recurs later gets a second header.
                var cnt = 0
                var type = -1 //타입별 int 저장
                // Each allData entry is looked up among the current items, their children and
                // their grandchildren, and a match adds a copy with listType 1. A top-level match
                // jumps to the next entry through return@forEach.
                allData.forEach { obj: SelectableItem ->
                    c@ for (a in codeUserList) {
                        if (obj.code == a.code) {
                            val s = SelectableItem.copy(a)
                            if (obj.type != type) {
                                type = obj.type
                                cnt = 0
                            } else {
                                cnt += 1
                            }
                            if (cnt == 0) {
                                val emptyObj = SelectableItem()
                                emptyObj.listType = 0
                                emptyObj.name = getTitleForType(type)
                                items.add(emptyObj)
                            }
                            s.listType = 1
                            items.add(s)
                            return@forEach
                        } else {
                            for (cc in a) {
                                if (obj.code == cc.code) {
                                    val s = SelectableItem.copy(cc)
                                    if (obj.type != type) {
                                        type = obj.type
                                        cnt = 0
                                    } else {
                                        cnt += 1
                                    }
                                    if (cnt == 0) {
                                        val emptyObj = SelectableItem()
                                        emptyObj.listType = 0
                                        emptyObj.name = getTitleForType(type)
                                        items.add(emptyObj)
                                    }
                                    s.listType = 1
                                    items.add(s)
                                    break
                                } else {
                                    for (ccc in cc) {
                                        if (obj.code == ccc.code) {
                                            val s = SelectableItem.copy(ccc)
                                            if (obj.type != type) {
                                                type = obj.type
                                                cnt = 0
                                            } else {
                                                cnt += 1
                                            }
                                            if (cnt == 0) {
                                                val emptyObj = SelectableItem()
                                                emptyObj.listType = 0
                                                emptyObj.name = getTitleForType(type)
                                                items.add(emptyObj)
                                            }
                                            s.listType = 1
                                            items.add(s)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // pageSize 5 skips all filtering: allData itself becomes the list, with each entry
                // marked listType 2, type 2 and selected.
                items = allData
                items.forEach {
                    it.listType = 2
                    it.type = 2
                    it.isSelected = true
                }
            }

            // An empty result closes the dialog instead of showing an empty list; the state-loss
            // variant also works after state has been saved.
            if (items.isEmpty()) {
                dismissAllowingStateLoss()
                return
            }

            searchViewModel.recommendItems.value = items
        }
    }

    override fun initView(view: View) {
        // Branches on the id of the view passed in; ids other than btnOk and btnClose do nothing.
        when(view.id){
            R.id.btnOk -> {
                searchViewModel.getRecommendSelect {
                    // 4자리 이하 코드 중 "000" 포함 코드는 뒤에, 미포함 코드는 앞에 두고 4자리 초과 코드는 마지막에 추가
                    val result = ArrayList<SelectableItem>()
                    if (searchViewModel.pageSize != 5) {
                        // With nothing selected, a toast is shown and the dialog stays open.
                        if (it.size == 0) {
                            activity?.let { it1 ->
                                val str = it1.getString(R.string.user_01_01_toast3)
                                ToastHelper.show(str, "text", it1, str)
                            }
                            return@getRecommendSelect
                        }
                        // Short codes without 000 are inserted at index 0, so they come out
                        // reversed. Example: a selection of 1000, 1230, 123456, 4560 gives 4560,
                        // 1230, 1000, 123456. Codes longer than 4 are appended in selection order
                        // by the second pass.
                        it.forEach { item ->
                            if (item.code.length <= 4 && item.code.contains("000")) {
                                result.add(item)
                            } else if (item.code.length <= 4 && !item.code.contains("000")) {
                                result.add(0, item)
                            }
                        }

                        it.forEach { item ->
                            if (item.code.length > 4) {
                                result.add(item)
                            }
                        }
                    } else {
                        result.addAll(it)
                    }


                    // Each code is posted as a ChangeSelectCode event, and a single
                    // ChangeSelectCodeAfterInit(0) follows the last one. The dialog closes either
                    // way.
                    if (callback != null) {
                        result.forEach {
                            ScreenEventBus.post(ChangeSelectCode(false, it.type, it.code, true))
                        }
                        ScreenEventBus.post(ChangeSelectCodeAfterInit(0))
                    }
                    dismiss()
                }
            }

            R.id.btnClose -> {
                dismiss()
            }
        }
    }

    /**
     * Maps item types to header titles; types other than 1, 2 and 5, including the initial -1,
     * share title03.
     */
    private fun getTitleForType(type : Int) : String {
        return when(type) {
            1 -> getString(R.string.dlg_user_area_title01)
            2 -> getString(R.string.dlg_user_area_title02)
            5 -> getString(R.string.dlg_user_area_title05)
            else -> getString(R.string.dlg_user_area_title03)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments
        if (data != null) {
            // pageSize is set only here, defaulting to 1 when "type" is absent; without arguments
            // the view model keeps its own value. selectedPosition becomes 2 for pageSize 5 and 0
            // otherwise.
            searchViewModel.pageSize = data.getInt("type", 1)
            searchViewModel.selectedPosition = if (searchViewModel.pageSize == 5) 2 else 0
        }
    }

   

}
