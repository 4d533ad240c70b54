/*
 * Applies the item picked in a single-choice dialog to the view model's agreement filter and then
 * refreshes the result count.
 */
package app.codeselect

import android.content.DialogInterface
import app.audience.SelectableItem
import com.tellania.app.ui.search.ActDetailSearch

class SelectItemDialogListener(private val search: ActDetailSearch, private val items: ArrayList<SelectableItem>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is used directly as an index, so it must lie within items.
        val selectedItem = items[which]
        search.viewModel.agreementFilter.apply {
            selectedItems = arrayListOf(selectedItem)
            selectedName.value = selectedItem.name
        }
        // Code "0" clears excludeRequired. Any other code sets it, and when expandedState is
        // exactly false (not null) it also turns alwaysShowState off and enabledState on.
        if (selectedItem.code == "0") {
            search.viewModel.agreementFilter.excludeRequired = false
        } else {
            if (search.viewModel.agreementFilter.expandedState.value == false) {
                search.viewModel.agreementFilter.apply {
                    alwaysShowState = false
                    enabledState.value = true
                }
            }
            search.viewModel.agreementFilter.excludeRequired = true
        }

        // The count is fetched only after every filter field has been updated.
        search.viewModel.fetchResultCount()
    }
}
