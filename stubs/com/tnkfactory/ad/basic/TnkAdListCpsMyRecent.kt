// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the "recently
// viewed" shopping list. a(list) is an internal step of the SDK's UI, which does not run here (no
// offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic

class TnkAdListCpsMyRecent {
    companion object {
        @JvmStatic
        fun a(list: TnkAdListCpsMyRecent) {
        }
    }
}
