// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping filter
// dialog. a and d(dialog, view) are internal steps of the SDK's UI, which does not run here (no offerwall
// is opened), so it does nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class TnkAdCpsFilterDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun d(dialog: TnkAdCpsFilterDialog, view: View) {
        }

        @JvmStatic
        fun a(dialog: TnkAdCpsFilterDialog, view: View) {
        }
    }
}
