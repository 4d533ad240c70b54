/*
 * Holds the state of a form where one gender and one or more area codes are picked, and exposes
 * LiveData for labels, colours, arrow icons and nextEnabled. The adapter reports item actions back
 * to this view model, which filters the list and recomputes the area summary through
 * updateAreaCodes. Every path recomputes nextEnabled from three facts: a non-zero selectedCount, a
 * non-empty gender and at least one selected area code. All writes go through setValue or value,
 * so these methods must run on the main thread.
 */
package viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.audience.SelectableItem
import app.keyword.ui.SearchConditionAdapter
import app.keyword.ui.SearchConditionAdapter.ItemActionListener
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

class AreaCodeViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager), ItemActionListener {

    val maxSelectCount = 10
    /**
     * The adapter is built with this view model as its ItemActionListener, so onItemAction and
     * onItemSelected receive its callbacks.
     */
    val areaCodeAdapter = SearchConditionAdapter(this)

    /**
     * Stays empty until a gender checkbox is clicked, then holds "M" or "F"; while it is empty,
     * nextEnabled stays false.
     */
    var gender : String = ""
    val maleChecked : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val femaleChecked : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val genderSelected : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val selectedCount : MutableLiveData<Int> = MutableLiveData<Int>(0)
    val countText : MutableLiveData<String> = MutableLiveData<String>()
    val countTextColor : MutableLiveData<Int> = MutableLiveData<Int>(getApplication<Application>().getColor(
        R.color.t_gray_400))
    val countArrowIcon : MutableLiveData<Drawable?> = MutableLiveData<Drawable?>(getApplication<Application>().getDrawable(
        R.drawable.system_unselect_arrow_down))
    val nextEnabled : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val areaCodes : MutableLiveData<ArrayList<SelectableItem>> = MutableLiveData<ArrayList<SelectableItem>>(arrayListOf())

    val areaCodeText : MutableLiveData<String> = MutableLiveData<String>()
    val areaCodeTextColor : MutableLiveData<Int> = MutableLiveData<Int>(getApplication<Application>().getColor(
        R.color.t_gray_400))
    val areaCodeArrowIcon : MutableLiveData<Drawable?> = MutableLiveData<Drawable?>(getApplication<Application>().getDrawable(
        R.drawable.ic_system_unselect_arrow_right))

    /**
     * Starts both checkboxes unchecked and runs updateSelectedCount(0), so the count label, colour
     * and icon hold their zero-state values before any observer reads them.
     */
    init {
        genderSelected.setValue(false)
        maleChecked.setValue(false)
        femaleChecked.setValue(false)
        updateSelectedCount(0)
    }

    override fun onItemSelected(v: View, codeData: SelectableItem) {
    }

    /**
     * Keeps only items that are selected and whose code differs from code, so the item acted on is
     * dropped along with every unselected item; for selected A, B, C and code B, the list becomes
     * A, C and the summary shows 2.
     */
    override fun onItemAction(v: View, position: Int, code: String) {
        val list = arrayListOf<SelectableItem>()
        for(item in list) {
            item.setListType(2)
        }

        areaCodes.value?.forEach {
            if(it.isCodeSelected && it.getCode() !=  code) {
                list.add(it)
            }
        }

        areaCodes.setValue(list)
        // updateAreaCodes publishes the list again after marking each item with list type 2, then
        // refreshes the area label and nextEnabled.
        updateAreaCodes(list)
    }

    /**
     * Makes the two checkboxes exclusive: checking one unchecks the other, records the gender
     * letter and re-evaluates nextEnabled; any other view id is only passed on to the superclass.
     */
    override fun onViewClicked(view: View) {
        when(view.id) {
            R.id.chkMale	-> {
                gender = "M"
                femaleChecked.setValue(false)
                maleChecked.setValue(true)
                genderSelected.setValue(true)
                nextEnabled.setValue(selectedCount.value != 0 && gender.length > 0 && getSelectedAreaCodes().size > 0)
            }
            R.id.chkFemale -> {
                gender = "F"
                femaleChecked.setValue(true)
                maleChecked.setValue(false)
                genderSelected.setValue(true)
                nextEnabled.setValue(selectedCount.value != 0 && gender.length > 0 && getSelectedAreaCodes().size > 0)
            }
            else -> {
            }
        }
        super.onViewClicked(view)
    }

    /**
     * Returns a new list of the selected items, which is empty when areaCodes holds null; it also
     * sets list type 2 on each item it returns, so a call changes those items.
     */
    fun getSelectedAreaCodes() : ArrayList<SelectableItem> {
        val list = arrayListOf<SelectableItem>()
        areaCodes.value?.let {
            it.forEach {
                if(it.isCodeSelected) {
                    it.setListType(2)
                    list.add(it)
                }
            }
        }
        return list
    }

    /**
     * Zero shows R.string.user_00_01_row3_3 in gray with the unselected arrow; any other count is
     * formatted into R.string.user_00_01_row2_2, so 3 fills in "3", shown in the darker colour
     * with the active arrow.
     */
    fun updateSelectedCount(count: Int) {
        selectedCount.value = count
        if(count == 0) {
            countText.value = getApplication<Application>().getString(
                R.string.user_00_01_row3_3)
            countTextColor.value = getApplication<Application>().getColor(
                R.color.t_gray_400)
            countArrowIcon.value = getApplication<Application>().getDrawable(
                R.drawable.system_unselect_arrow_down)
        }
        else {
            countText.value = getApplication<Application>().getString(
                R.string.user_00_01_row2_2, count.toString())
            countTextColor.value = getApplication<Application>().getColor(
                R.color.t_gray_900)
            countArrowIcon.value = getApplication<Application>().getDrawable(
                R.drawable.system_select_arrow_down_active)
        }
        nextEnabled.setValue(count != 0 && gender.length > 0 && getSelectedAreaCodes().size > 0)
    }

    fun updateAreaCodes(areaCodes: ArrayList<SelectableItem>) {
        for(item in areaCodes) {
            item.setListType(2)
        }
        this.areaCodes.setValue(areaCodes)
        // This local count shadows the selectedCount LiveData, which the last line reaches through
        // this.
        var selectedCount = 0
        this.areaCodes.value?.forEach {
            if(it.isCodeSelected) selectedCount++
        }

        // With 2 of 5 items selected, the label is R.string.user_00_01_row3_4 filled with "2";
        // with none selected, it is R.string.user_00_01_row3_1 filled with "0".
        if(selectedCount == 0) {
            areaCodeText.setValue(getApplication<Application>().getString(
                R.string.user_00_01_row3_1, "0"))
            areaCodeTextColor.setValue(getApplication<Application>().getColor(R.color.t_gray_400))
            areaCodeArrowIcon.setValue(getApplication<Application>().getDrawable(R.drawable.ic_system_unselect_arrow_right))
        }
        else {
            areaCodeText.setValue(getApplication<Application>().getString(
                R.string.user_00_01_row3_4, selectedCount.toString()))
            areaCodeTextColor.setValue(getApplication<Application>().getColor(R.color.t_gray_900))
            areaCodeArrowIcon.setValue(getApplication<Application>().getDrawable(R.drawable.ic_system_select_arrow_right))
        }
        nextEnabled.setValue(this.selectedCount.value != 0 && gender.length > 0 && selectedCount > 0)
    }
}
