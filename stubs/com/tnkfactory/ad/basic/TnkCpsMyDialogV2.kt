// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the second form of
// the shopping "my" dialog. its a steps are internal steps of the SDK's UI, which does not run
// here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context

class TnkCpsMyDialogV2(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun a(dialog: TnkCpsMyDialogV2, list: List<*>) {
        }

        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(dialog: TnkCpsMyDialogV2): Any? = null

        @JvmStatic
        fun a(view: android.view.View) {
        }
    }
}
