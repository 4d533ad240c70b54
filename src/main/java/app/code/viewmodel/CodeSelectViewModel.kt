/*
 * Backs a code selection popup. selectedCodes holds the chosen codes, and allCodes holds every
 * code with an isSelected flag that codeAdapter displays. addCode, setCodes and the reset button
 * are the only paths here that change selectedCodes, and each calls updateCounts afterwards. Item
 * taps and remove actions are posted as ChangeSelectCode events on ScreenEventBus rather than
 * applied locally. Every click ends in super.onViewClicked.
 */
package app.code.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.audience.SelectableItem
import app.keyword.ui.SearchConditionAdapter
import app.screen.events.ChangeClearSelectCode
import app.screen.events.ChangeSelectCode
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.screen.events.SendFirebaseSuitEvent
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

/**
 * 코드 선택 화면 VM
 */
class CodeSelectViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager), SearchConditionAdapter.ItemActionListener {
    /**
     * Chooses the analytics event in onItemSelected. Both 0 and 2 post a fixed event name, and
     * other values post none.
     */
    var selectionMode = 0
    val codeAdapter = SearchConditionAdapter(this)
    val subCodeAdapter = SearchConditionAdapter(this)
    val allCodes = MutableLiveData<ArrayList<SelectableItem>?>(ArrayList())
    val selectedCodes = MutableLiveData<ArrayList<SelectableItem>?>(ArrayList())
    var isEditing = false

    var isCountVisible = false

    @JvmField
    var isAllSelected = false

    var isRequired = false

    val isCertified = MutableLiveData(false)

    // The popup opens with its search field focused, so the keyboard starts out shown.
    var keyboardVisible = true

    val selectedCount = MutableLiveData(0)

    @JvmField
    val selectedCountLive = MutableLiveData(0)

    @JvmField
    val isTab0Selected = MutableLiveData(true)

    val isTab1Selected = MutableLiveData(false)
    val isTab2Selected = MutableLiveData(false)
    val isTab3Selected = MutableLiveData(false)

    @JvmField
    val isEnabledLive = MutableLiveData(true)

    @JvmField
    val isVisibleLive = MutableLiveData(false)

    @JvmField
    val isLoadingLive = MutableLiveData(true)

    /**
     * updateCounts sets this to true only when isCountVisible is on and at least one code is
     * selected.
     */
    val isEmptyLive = MutableLiveData(false)
    val isSaveCheckedLive = MutableLiveData(false)
    val deleteTextLive = MutableLiveData("")
    val hintLive = MutableLiveData("")

    @JvmField
    val isSaveCheckedFlag = MutableLiveData(0)

    @JvmField
    val selectedIndexLive = MutableLiveData<Int?>(0)

    /**
     * 뷰 클릭 이벤트
     */
    override fun onViewClicked(view: View) {
        val id = view.id
        val selected = selectedCodes
        when (id) {
            R.id.deleteText -> deleteTextLive.setValue("")
            R.id.laySaveCheck -> {
                ScreenEventBus.post(HideKeyboard())

                val saveChecked = isSaveCheckedLive
                val checked = saveChecked.getValue()
                if (checked != null) {
                    saveChecked.setValue(!checked)
                }
            }

            R.id.btnSwhBar -> {
                ScreenEventBus.post(HideKeyboard())
                // Either way, isLoadingLive flips exactly once. When it starts as true, the first
                // selected code equal to "1100" is also posted for deselection before the flip.
                if (isLoadingLive.getValue()!!) {
                    val iterator: MutableIterator<*> = selected.getValue()!!.iterator()

                    while (true) {
                        if (iterator.hasNext()) {
                            val code = (iterator.next() as SelectableItem)
                            // Only the first match is posted, because the flip and the break
                            // follow straight after it.
                            if (code.code != "1100") {
                                continue
                            }

                            ScreenEventBus.post(ChangeSelectCode(false, code.type, code.code, false))
                        }

                        isLoadingLive.setValue(!isLoadingLive.getValue()!!)
                        break
                    }
                } else {
                    isLoadingLive.setValue(!isLoadingLive.getValue()!!)
                }
            }

            R.id.tv_reset -> {
                ScreenEventBus.post(HideKeyboard())
                ScreenEventBus.post(ChangeClearSelectCode())

                // Clears the list in place, so anything else holding the same list object also
                // sees it empty. The allCodes flags are then reset and codeAdapter is redrawn.
                selected.getValue()?.clear()
                updateCounts()

                allCodes.getValue()?.forEach {
                    it.isSelected = false
                }
                codeAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
        super.onViewClicked(view)
    }

    /**
     * 선택한 코드 목록에 추가
     * @param code
     */
    fun addCode(code: SelectableItem) {
        // Mutates the passed item and appends it without checking for duplicates, so adding the
        // same code twice stores it twice. Every allCodes entry with the same code and type is
        // marked selected.
        code.listType = 2
        selectedCodes.getValue()?.add(code)
        updateCounts()
        allCodes.getValue()?.forEach {
            if (it.code == code.code && it.type == code.type) {
                it.isSelected = true
            }
        }
        codeAdapter.notifyDataSetChanged()
        selectedIndexLive.setValue(0)
    }

    fun updateCounts() {
        // The !! throws if selectedCodes holds null. For example, three codes with isCountVisible
        // on give a count of 3 and isEmptyLive true. With isCountVisible off, isEmptyLive is
        // false.
        selectedCountLive.setValue(selectedCodes.getValue()!!.size)
        val visible = isCountVisible && selectedCountLive.getValue()!! != 0
        isEmptyLive.setValue(visible)
    }

    fun setHint(hint: String) {
        hintLive.setValue(hint)
    }

    fun setCodes(list: ArrayList<SelectableItem>) {
        for (codeData in list) {
            codeData.listType = 2
        }

        // The given list itself becomes selectedCodes, after each of its items has been set to
        // listType 2.
        selectedCodes.setValue(list)
        updateCounts()

        val size = selectedCodes.getValue()

        // Points at the last code: four codes give 3, and an empty list gives -1.
        selectedIndexLive.setValue(if (size != null) size.size - 1 else null)
    }

    override fun onItemAction(v: View, action: Int, code: String) {
        ScreenEventBus.post(HideKeyboard())
        // The action value goes in the type slot, and the last argument is always false.
        ScreenEventBus.post(
            ChangeSelectCode(
                false,
                action,
                code,
                false
            )
        )
    }

    /**
     * 아이템을 선택했을 때
     *
     * @param v
     * @param codeData
     */
    override fun onItemSelected(v: View, codeData: SelectableItem) {
        when (selectionMode) {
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
        }

        ScreenEventBus.post(HideKeyboard())
        // The last argument negates the current state, so tapping a selected code asks for it to
        // be deselected.
        ScreenEventBus.post(ChangeSelectCode(false, codeData.type, codeData.code, !codeData.isCodeSelected))
    }
}
