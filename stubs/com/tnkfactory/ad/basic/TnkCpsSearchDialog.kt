// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping search
// dialog. c(dialog, view) and its other a-d steps are internal steps of the SDK's UI, which does not run here (no offerwall
// is opened), so it does nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class TnkCpsSearchDialog(context: Context) : Dialog(context) {
    /** A filter option chosen in the results' header; the SDK's search (not run here) would apply it. */
    fun onFilterSelected(option: TnkCpsSearchResultHeader.FilterOption) {
    }

    companion object {
        @JvmStatic
        fun c(dialog: TnkCpsSearchDialog?, view: View) {
        }

        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(): Any? = null

        @JvmStatic
        fun a(dialog: TnkCpsSearchDialog) {
        }

        @JvmStatic
        fun a(dialog: TnkCpsSearchDialog, changed: Boolean?): Any = Unit

        @JvmStatic
        fun b(dialog: TnkCpsSearchDialog) {
        }

        @JvmStatic
        fun c(dialog: TnkCpsSearchDialog): Any? = null

        @JvmStatic
        fun d(dialog: TnkCpsSearchDialog) {
        }
    }
}
