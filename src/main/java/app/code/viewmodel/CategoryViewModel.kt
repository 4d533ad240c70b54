/*
 * Drives a category picker with up to four tabs and a two-level code tree. itemsLive holds the
 * top-level codes, listItemsLive holds the children of the focused code, and selectedSubItemsLive
 * holds the children of the focused child. onItemSelected routes adapter taps by the item's
 * listType. Some taps change focus locally through selectCode and selectSubCode, and the rest
 * become ScreenEventBus events. setSubItems fills the first level, selectCode fills the second
 * from it, and selectSubCode fills the third from that, so they must run in this order.
 */
package app.code.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.audience.SelectableItem
import app.keyword.ui.SearchConditionAdapter
import app.keyword.ui.SearchPagerAdapter
import app.screen.events.ChangeSelectCode
import app.screen.events.HideKeyboard
import app.screen.events.ParentCodeSelect
import app.screen.events.ScreenEventBus
import app.screen.events.SendFirebaseSuitEvent
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

class CategoryViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager), SearchConditionAdapter.ItemActionListener {
    val tabAdapter = SearchConditionAdapter(this)
    val listAdapter = SearchConditionAdapter(this)
    val gridAdapter: SearchConditionAdapter = SearchConditionAdapter(this)
    var selectedTab: Int = 0

    var subCategoryAdapter: SearchPagerAdapter? = null

    var tabItems: ArrayList<SelectableItem> = ArrayList()

    /**
     * The setter is renamed on the JVM because the class also declares a function
     * setSubItems(ArrayList<SelectableItem>), which would clash with this property's generated
     * setter. That function writes itemsLive, not this property.
     */
    @set:JvmName("setSubItemsProperty") var subItems: ArrayList<SelectableItem> = ArrayList()

    var listItems: ArrayList<SelectableItem> = ArrayList()

    var gridItems: ArrayList<SelectableItem> = ArrayList()
    /**
     * Read in onItemSelected for listType 0 taps in sub-category mode: true turns the coach view
     * on and false turns it off.
     */
    var isSingleSelect: Boolean = false

    val isTab0Selected: MutableLiveData<Boolean?> = MutableLiveData(false)

    val isTab1Selected: MutableLiveData<Boolean?> = MutableLiveData(false)

    val isTab2Selected: MutableLiveData<Boolean?> = MutableLiveData(false)

    val isTab3Selected: MutableLiveData<Boolean?> = MutableLiveData(false)

    @JvmField
    val tabIndexLive: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * Chooses the analytics event that onItemSelected's default branch posts. Both 0 and 2 post a
     * fixed event name, and any other value posts none.
     */
    val listTypeLive: MutableLiveData<Int?> = MutableLiveData(0)
    val limit: MutableLiveData<Int?> = MutableLiveData(0)
    val isGroup: MutableLiveData<Boolean?> = MutableLiveData(false)
    val itemCountLive: MutableLiveData<Int?> = MutableLiveData(0)

    @JvmField
    val itemsLive: MutableLiveData<ArrayList<SelectableItem>?> = MutableLiveData(ArrayList())

    val listItemsLive: MutableLiveData<ArrayList<SelectableItem>?> =
        MutableLiveData(ArrayList())

    val selectedSubItemsLive: MutableLiveData<ArrayList<SelectableItem>?> =
        MutableLiveData(ArrayList())

    val totalCountLive: MutableLiveData<Int?> = MutableLiveData(0)
    val selectedCountLive: MutableLiveData<Int?> = MutableLiveData(0)
    val subCountLive: MutableLiveData<Int?> = MutableLiveData(0)

    val isSubCategoryMode: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isCoachEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isAreaGroupInfoVisible: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isCodeSelectable: MutableLiveData<Boolean?> = MutableLiveData(false)

    override fun onItemAction(v: View, action: Int, code: String) {
    }

    override fun onViewClicked(view: View) {
        ScreenEventBus.post(HideKeyboard())

        when (view.id) {
            R.id.btnTab0 -> {
                // Returning here also skips super.onViewClicked, so tapping the tab that is
                // already active only hides the keyboard. The other three tab buttons work the
                // same way.
                if (isTab0Selected.getValue() == true) {
                    return
                }

                selectTab(0)
            }

            R.id.btnTab1 -> {
                if (isTab1Selected.getValue() == true) {
                    return
                }

                selectTab(1)
            }

            R.id.btnTab2 -> {
                if (isTab2Selected.getValue() == true) {
                    return
                }

                selectTab(2)
            }

            R.id.btnTab3 -> {
                if (isTab3Selected.getValue() == true) {
                    return
                }

                selectTab(3)
            }

            R.id.viewCoach -> isAreaGroupInfoVisible.setValue(false)
            R.id.chkAreaGroupInfo -> isAreaGroupInfoVisible.setValue(true)
            else -> {}
        }
        super.onViewClicked(view)
    }

    /**
     * Writes all four flags together, so at most one is true. For example, selectTab(2) gives
     * false, false, true, false, and an index outside 0 to 3 clears every tab.
     */
    fun selectTab(index: Int) {
        isTab0Selected.setValue(index == 0)
        isTab1Selected.setValue(index == 1)
        isTab2Selected.setValue(index == 2)
        isTab3Selected.setValue(index == 3)
    }

    /**
     * 코드 선택시 하위 코드들 보여줌
     * @param code
     */
    fun selectCode(code: String?) {
        // Both lower levels are emptied first, so if no top-level code matches, the second and
        // third levels end up empty rather than stale.
        listItemsLive.setValue(ArrayList())
        selectedSubItemsLive.setValue(ArrayList())

        for (codeNode in itemsLive.getValue()!!) {
            // Clears focus on the children of every code, not just the new one, so no child keeps
            // a highlight from an earlier selection.
            for (subNode in codeNode.getItems()) {
                subNode.isFocused = false
            }
            // If several codes share this value, each one is focused and the last one's children
            // win, because setSelectedList runs for every match.
            if (codeNode.code == code) {
                setSelectedList(codeNode.getItems())
                selectedCountLive.setValue(0)
                codeNode.isFocused = true
            } else {
                codeNode.isFocused = false
            }
        }
    }

    fun selectSubCode(code: String) {
        // Resets the third level so that an unmatched code leaves it empty. Only the second-level
        // list is scanned, so an earlier selectCode is needed.
        selectedSubItemsLive.setValue(ArrayList())

        for (subNode in listItemsLive.getValue()!!) {
            if (subNode.code == code) {
                selectedSubItemsLive.setValue(subNode.getItems())
                subCountLive.setValue(0)
                subNode.isFocused = true
            } else {
                subNode.isFocused = false
            }
        }
    }

    /**
     * 코드, 선택한 코드, 선택한 하위 코드 개수 세팅 (-1 이면 변경하지 않음)
     * @param totalCount 코드 총 개수
     * @param selectedCount 선택한키워드 개수
     * @param subCount 하위 코드 개수
     */
    fun setCounts(totalCount: Int, selectedCount: Int, subCount: Int) {
        // Any number other than -1 is stored, including other negatives. For example,
        // setCounts(10, -1, 3) sets the total to 10 and the sub count to 3, and leaves the
        // selected count unchanged.
        if (totalCount != -1) {
            totalCountLive.setValue(totalCount)
        }
        if (selectedCount != -1) {
            selectedCountLive.setValue(selectedCount)
        }
        if (subCount != -1) {
            subCountLive.setValue(subCount)
        }
    }

    /**
     * 코드 세팅
     * @param list
     */
    fun setSubItems(list: ArrayList<SelectableItem>) {
        // Publishes the top-level codes that selectCode scans, together with their count. The
        // subItems property is left untouched.
        itemsLive.setValue(list)
        itemCountLive.setValue(list.size)
    }

    /**
     * 코드 선택 시 하위 코드들 보여줌
     * @param list
     */
    fun setSelectedList(list: ArrayList<SelectableItem>) {
        listItemsLive.setValue(list)
    }

    override fun onItemSelected(v: View, codeData: SelectableItem) {
        ScreenEventBus.post(HideKeyboard())

        // Dispatches on listType. Types 0 and 3 change focus, 8 and 9 request a parent-code
        // selection, and all other values toggle selection through ChangeSelectCode.
        when (codeData.listType) {
            0 -> {
                // The !! throws if isSubCategoryMode holds null, though it starts as false. In
                // sub-category mode a tap focuses a second-level code.
                if (isSubCategoryMode.getValue()!!) {
                    if (this.isSingleSelect) {
                        isCoachEnabled.setValue(true)
                        isAreaGroupInfoVisible.setValue(false)
                    } else {
                        isCoachEnabled.setValue(false)
                        isAreaGroupInfoVisible.setValue(false)
                    }
                    selectSubCode(codeData.code)
                } else {
                    selectCode(codeData.code)
                }
            }

            3 -> {
                if (this.isSingleSelect) {
                    isCoachEnabled.setValue(false)
                    isAreaGroupInfoVisible.setValue(false)
                } else {
                    isCoachEnabled.setValue(false)
                    isAreaGroupInfoVisible.setValue(false)
                }

                selectCode(codeData.code)
            }

            8, 9 -> ScreenEventBus.post(
                ParentCodeSelect(
                    codeData.listType,
                    codeData.type,
                    codeData.code
                )
            )

            else -> {
                when (listTypeLive.getValue()) {
                    0 -> ScreenEventBus.post(
                        SendFirebaseSuitEvent(
                            "\uadfc\ubb34\uc9c0\uc5ed_\ubaa9\ub85d\uc120\ud0dd"
                        )
                    )

                    2 -> ScreenEventBus.post(
                        SendFirebaseSuitEvent(
                            "\uc5c5\uc9c1\uc885_\ubaa9\ub85d\uc120\ud0dd"
                        )
                    )

                    else -> {}
                }

                // For listType 4 the toggle targets the item's first child, and an item with no
                // children posts nothing. The return stops the general toggle below from also
                // firing.
                if (codeData.listType == 4) {
                    if (codeData.getItems().size >  0) {
                        ScreenEventBus.post(
                            ChangeSelectCode(
                                true,
                                codeData.type,
                                codeData.getItems().first().code,
                                !codeData.isCodeSelected
                            )
                        )
                    }

                    return
                }
                // The last argument negates the current state, so tapping a selected item asks for
                // it to be deselected, and tapping an unselected one asks for it to be selected.
                ScreenEventBus.post(
                    ChangeSelectCode(
                        true,
                        codeData.type,
                        codeData.code,
                        !codeData.isCodeSelected
                    )
                )
            }
        }
    }
}
