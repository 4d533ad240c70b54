/*
 * Bottom sheet that lists alarm groups from its arguments and saves the chosen one. initView loads
 * the serializable list under "param" and the title under "pTitle" into the code view model. The
 * OK button then passes the first selected group's code to the holder's setting view model.
 */
package alarmsetting.ui

import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingDialogFragment
import app.ui.callback.WebViewToolbarViewModel
import app.ui.viewmodel.CodeViewModel
import com.tellania.app.R
import app.alarm.model.AlarmGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmSettingBottomSheet : BaseBindingDialogFragment() {

    private val codeViewModel: CodeViewModel by viewModel()

    var holder: SettingBundle? = null

    override fun getLayoutResId(): Int {
        return R.layout.view_bottom_sheet_list_fragment
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return codeViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (arguments == null) return
        try {
            // A missing or non-list param fails the cast, and the exception dismisses the sheet.
            codeViewModel.codeList.value = arguments?.getSerializable("param") as ArrayList<AlarmGroup>
            codeViewModel.selectedCode.value = arguments?.getString("pTitle") ?: ""
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_ok_setting -> {
                val selectedItem =
                    codeViewModel.codeList.value?.firstOrNull { alarmGroup -> alarmGroup.getSelected() }
                // With nothing selected, OK does nothing and the sheet stays open. A null holder
                // still dismisses the sheet without saving.
                if (selectedItem != null) {
                    holder?.let {
                        it.setting.getViewModel().requestAlarmSave(
                            it.helper.code,
                            true,
                            selectedItem.code
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }
            R.id.iv_setting_close -> {
                dismiss()
            }
        }
    }
}
