// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): one of the offer
// list's layouts. onClickReload(position) is its reload button's tap inside the SDK's UI, which does
// not run here (no offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic

open class TnkAdListLayoutCpsF {
    open fun onClickReload(position: Int) {
    }
}
