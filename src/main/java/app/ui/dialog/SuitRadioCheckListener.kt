/*
 * Turns the radio group's selection into the selector dialog's button text by writing one of two
 * label strings into the dialog view model.
 */
package app.ui.dialog

import android.widget.RadioGroup

import com.tellania.app.R

class SuitRadioCheckListener(private val dialog: SuitSelectorDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        dialog.context?.run {
            dialog.suitViewModel.buttonText.value = when (checkedId) {
                // Any other id picks the second label, including the -1 a RadioGroup reports when
                // it is cleared.
                R.id.rBtApp -> getString(R.string.alarm_suit_set_bt1)
                else -> getString(R.string.alarm_suit_set_bt2)
            }
        }
    }
}
