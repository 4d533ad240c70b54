// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping search
// dialog. c(dialog, view) is an internal step of the SDK's UI, which does not run here (no offerwall
// is opened), so it does nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class TnkCpsSearchDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun c(dialog: TnkCpsSearchDialog?, view: View) {
        }
    }
}
