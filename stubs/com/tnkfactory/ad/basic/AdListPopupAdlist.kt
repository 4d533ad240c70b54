// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the popup list of
// ads, a dialog fragment that keeps its loading dialog. a(popup, ad) and its taps a-d(popup, view) are internal steps of the SDK's UI, which
// does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic

import android.view.View
import androidx.fragment.app.DialogFragment
import com.tnkfactory.ad.off.data.AdListVo

class AdListPopupAdlist : DialogFragment() {
    var loading: TnkLoadingDialog? = null

    companion object {
        @JvmStatic
        fun a(popup: AdListPopupAdlist, ad: AdListVo) {
        }

        @JvmStatic
        fun a(popup: AdListPopupAdlist, view: View) {
        }

        @JvmStatic
        fun b(popup: AdListPopupAdlist, view: View) {
        }

        @JvmStatic
        fun c(popup: AdListPopupAdlist, view: View) {
        }

        @JvmStatic
        fun d(popup: AdListPopupAdlist, view: View) {
        }
    }
}
