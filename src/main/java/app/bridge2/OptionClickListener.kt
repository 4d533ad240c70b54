/*
 * Single-choice dialog listener shared by two screens. Caller value 0 treats the target as the
 * individual onboarding fragment and stores the picked age. Any other value treats it as the
 * detail-search activity and updates its age filter. Each branch dismisses the dialog first, and
 * optionData must be the list shown in the dialog, because `which` indexes it.
 */
package app.bridge2

import android.content.DialogInterface
import analytics.AnalyticsUtil
import com.tellania.app.R
import com.tellania.app.ui.search.ActDetailSearch
import app.util.ToastMaker

class OptionClickListener : DialogInterface.OnClickListener {
    val fragment: Any
    val optionData: ArrayList<String>
    val callerValue:Int

    constructor(fragment: Any, optionData:ArrayList<String>, callerValue:Int){
        this.fragment = fragment
        this.optionData = optionData
        this.callerValue = callerValue
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(callerValue) {
            0 -> {
                val _fragment = this.fragment as NewUserIndiFragment
                dialog.dismiss()
                // An option that is not a number would throw in toInt, so this branch expects the
                // list of numeric ages.
                _fragment.getAreaViewModel().updateSelectedCount(optionData[which].toInt())
            }
            else -> {
                val _fragment = this.fragment as ActDetailSearch
                dialog.dismiss()
                // Index 0 clears the age text and unchecks every option.
                if(which == 0){
                    _fragment.viewModel.ageFilter.searchText.value = ""
                    _fragment.viewModel.ageFilter.setAllChecked(false)
                }else{
                    // In search mode 0, an analytics click event carries the chosen option text.
                    if(_fragment.viewModel.searchMode == 0){
                        _fragment.getString(R.string.ga_condition_title)
                        _fragment.getString(R.string.ga_condition_url)
                        AnalyticsUtil.sendClickEvent(
                            _fragment,
                            "\uac80\uc0c9\uc870\uac74_MO",
                            "\uc5f0\ub839",
                            optionData[which]
                        )
                    }
                    _fragment.viewModel.ageFilter.searchText.value = optionData[which]
                    // When the filter is unchecked and the chosen age falls in 1..19, for example
                    // "15", every option is checked and a minimum-age toast is shown.
                    if(_fragment.viewModel.ageFilter.checkedFlag.value == false){
                        val ageText:String? = _fragment.viewModel.ageFilter.searchText.value
                        if(ageText != null && ageText.length > 0){
                            if(ageText.toInt() in 1..19){
                                _fragment.viewModel.ageFilter.setAllChecked(true)
                                val context = _fragment.getActivityContext()
                                ToastMaker.makeToast(context, context.resources.getText(R.string.condition_age_min_toast).toString()).show()
                            }
                        }
                    }
                }
                // Both non-zero paths end by asking the view model for a fresh condition count.
                _fragment.viewModel.requestConditionCount()
            }
        }
    }
}
