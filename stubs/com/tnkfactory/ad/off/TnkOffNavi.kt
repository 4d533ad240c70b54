// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the back-navigation
// of the offerwall inside one activity; it keeps its activity and whether it shows loading, and shows
// an error message in a plain dialog whose OK runs the caller's step.
package com.tnkfactory.ad.off

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class TnkOffNavi(val activity: FragmentActivity) {
    var isLoading = false
        private set

    fun showLoading(show: Boolean) {
        isLoading = show
    }

    fun showDialog(context: Context, message: String?, onConfirm: () -> Any?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
