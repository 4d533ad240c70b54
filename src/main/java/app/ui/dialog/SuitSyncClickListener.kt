package app.ui.dialog

import android.content.DialogInterface

class SuitSyncClickListener(private val dialog: SuitSelectorDialog, private val suitType: Int)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The confirmation closes first, and the selector closes on both success and error of the
        // sync; a synced choice reopens the suit menu through the dialog's listener.
        dialogInterface?.dismiss()
        dialog.getApiManager().requestSuitSync(suitType.toString())
            .subscribe({ dialog.listener?.openScreen(); dialog.dismiss() }, { dialog.dismiss() })
            .also { dialog.addDisposable(it) }
    }
}
