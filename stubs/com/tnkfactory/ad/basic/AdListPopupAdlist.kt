// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the popup list of
// ads. a(popup, ad) and a(popup, view) are internal steps of the SDK's UI, which does not run here
// (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.off.data.AdListVo

class AdListPopupAdlist {
    companion object {
        @JvmStatic
        fun a(popup: AdListPopupAdlist, ad: AdListVo) {
        }

        @JvmStatic
        fun a(popup: AdListPopupAdlist, view: View) {
        }
    }
}
