// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the news ad list.
// a(list, view) is an internal step of the SDK's UI, which does not run here (no offerwall is
// opened), so it does nothing.
package com.tnkfactory.ad.basic

import android.view.View

class TnkAdListNews {
    companion object {
        @JvmStatic
        fun a(list: TnkAdListNews, view: View) {
        }
    }
}
