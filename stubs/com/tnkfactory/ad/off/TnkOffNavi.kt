// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the back-navigation
// of the offerwall inside one activity; it keeps its activity and whether it shows loading.
package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity

class TnkOffNavi(val activity: FragmentActivity) {
    var isLoading = false
        private set

    fun showLoading(show: Boolean) {
        isLoading = show
    }
}
