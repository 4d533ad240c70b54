/*
 * Shows a number picker filled with codes passed in the intent, and returns the chosen code to the
 * caller as the "code" extra. performDataBinding seeds the view model with the title, the code
 * array with the title placed first, and the preselected code. onViewReady then handles the two
 * buttons: close returns RESULT_CANCELED, and OK maps the picker's index back to a string. Picking
 * the leading title entry returns an empty string.
 */
package com.tellania.app.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import app.ui.binding.NumberPickerBinding
import app.code.viewmodel.KeywordViewModel
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActCodeSearchPicker : BaseWebActivity() {
    private val pickerViewModel by viewModel<KeywordViewModel>()

    override fun getViewModel(): WebViewToolbarViewModel = pickerViewModel
    override fun getLayoutId(): Int = R.layout.activity_detail_search_picker
    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {}

    override fun onViewReady(view: View) {
        // Only the two button ids are handled; clicks from any other view are ignored.
        when (view.id) {
            R.id.btnClose -> {
                activityContext.setResult(Activity.RESULT_CANCELED)
                activityContext.finish()
            }

            R.id.btnOk -> {

                val view = getBinding2() as NumberPickerBinding
                val index = view.picker.value
                // The picker value is an index into displayedValues. With title "Code" and
                // keywords ["A1","B2"], index 2 gives "B2" and index 0 gives "Code".
                var selectedValue = view.picker.displayedValues[index]
                // The first entry is the title placeholder and means "no selection"
                if (selectedValue == pickerViewModel.titleText.value!!) selectedValue = ""
                val intent = Intent()
                // The result uses the same "code" key as the incoming array extra.
                intent.putExtra("code", selectedValue)
                setResult(RESULT_OK, intent)
                activityContext.finish()
            }
        }
    }

    override fun onPageAction(sendObject: String, isOk: Boolean) {}

    override fun performDataBinding() {
        // The title is set here first, which the later !! reads rely on. A missing extra gives
        // "".
        pickerViewModel.setTitle(intent.getStringExtra("COMMON_POPUP_TITLE") ?: "")
        // If this extra is absent, keywordArray and keyword are left untouched.
        val keywords = intent.getStringArrayExtra("code")
        val select = intent.getStringExtra("select") ?: ""
        if (keywords != null) {
            // The title goes at index 0, so ["A1","B2"] becomes ["Code","A1","B2"], and each
            // code's picker index is one higher than its index in the extra.
            pickerViewModel.keywordArray.value =
                arrayOf(pickerViewModel.titleText.value!!, *keywords)

            // The preselection is applied only when codes were supplied.
            pickerViewModel.keyword.value = select
        }
        // The base call runs only after the title, array and selection are stored in the view
        // model.
        super.performDataBinding()
    }
}
