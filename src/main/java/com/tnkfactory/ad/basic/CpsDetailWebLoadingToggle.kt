/*
 * Shows or hides the loading dialog stored in CpsDetailWebDialog.dlg. It is created from the
 * dialog's context on the first show and reused after.
 */
package com.tnkfactory.ad.basic

import com.tellania.app.R

internal class CpsDetailWebLoadingToggle(
    private val show: Boolean,
    private val dialog: CpsDetailWebDialog
) {
    fun toggle() {
        if (show) {
            if (dialog.dlg == null) {
                dialog.dlg = TnkLoadingDialog(dialog.context,  R.style.TnkRwdLoadingDialog)
            }
            dialog.dlg?.show()
        } else {
            dialog.dlg?.dismiss()
        }
    }
}
