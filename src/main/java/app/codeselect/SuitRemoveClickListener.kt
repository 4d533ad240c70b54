/*
 * Confirms removal of the detail search's suit. A click dismisses the dialog and sends
 * requestSuitRemove for viewModel.suitNo, adding the request to the activity's disposables.
 * Success clears folderName, queues a toast and calls requestLogicalRenew; failure shows the
 * network error page.
 */
package app.codeselect

import android.content.DialogInterface
import com.tellania.app.R
import com.tellania.app.ui.search.ActDetailSearch

class SuitRemoveClickListener(private val detailSearch: ActDetailSearch) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        detailSearch.viewModel.showProgress(false)
        detailSearch.addDisposable(detailSearch.apiManager.requestSuitRemove(detailSearch.viewModel.suitNo, {
            // Only the exact string "true" counts as success; any other value takes the same path
            // as a request error.
            if (it.success.equals("true")) {
                detailSearch.viewModel.toastMessage = detailSearch.getString(R.string.suit_delete_msg)
                detailSearch.viewModel.folderName = null
                detailSearch.requestLogicalRenew()
            } else {
                detailSearch.viewModel.showProgress()
                detailSearch.netWorkErrorBackgroundForWebPage(status = 0)
            }
        }, {
            detailSearch.viewModel.showProgress()
            detailSearch.netWorkErrorBackgroundForWebPage(status = 0)
        }))
    }
}
