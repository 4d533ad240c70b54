/*
 * Shows or hides the AdListPopupAdlist's loading dialog. The dialog is created on the first show
 * and reused afterwards.
 */
package com.tnkfactory.ad.basic

import com.tellania.app.R

internal class AdListPopupLoadingToggle(
    private val show: Boolean,
    private val receiver: AdListPopupAdlist
) {
    fun toggle() {
        if (show) {
            if (receiver.loading == null) {
                receiver.loading =
                    TnkLoadingDialog(
                        receiver.requireActivity(),
                        R.style.TnkRwdLoadingDialog
                    )
            }
            try {
                // Skips show when the dialog is already visible, and prints any exception from
                // show instead of throwing it.
                if (receiver.loading?.isShowing == false)
                    receiver.loading?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Hiding before any show does nothing, because loading is still null.
            receiver.loading?.dismiss()
        }
    }
}
