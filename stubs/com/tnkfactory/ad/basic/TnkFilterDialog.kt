// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offer list's
// filter dialog. Its a steps are internal steps of the SDK's UI, which does not run here (no
// offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class TnkFilterDialog(context: Context) : Dialog(context) {
    /** The keyword searched for; none is entered here. */
    val mKeyword: String? = null

    /** A filter option chosen in the results' header; the SDK's search (not run here) would apply it. */
    fun onFilterSelected(option: TnkCpsSearchResultHeader.FilterOption) {
    }

    companion object {
        @JvmStatic
        fun a(dialog: TnkFilterDialog, value: Boolean?) {
        }

        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(dialog: TnkFilterDialog): Any? = null

        @JvmStatic
        fun a(dialog: TnkFilterDialog, value: Int): Any = Unit

        @JvmStatic
        fun a(dialog: TnkFilterDialog, view: View) {
        }
    }
}
