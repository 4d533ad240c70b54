// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the state of one
// offer list (header title, points earned, the ads joined at once, the filter). No ad server is
// reached here, so it holds what the app puts in it, and the SDK's "my" and close screens are not
// here, so those taps open nothing.
package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem

open class TnkAdListModel {
    companion object {
        /** A log line of the SDK's that a merged lambda of the app asks for; none in this stand-in. */
        @JvmStatic
        fun a(): Any? = null
    }

    class PubInfo(var pnt_unit: String = "")

    /** One row model of the offer list, as the list view is handed it. */
    open class ListUiModel

    var headerTitle = ""
    var earnPoint = 0L
    val pubInfo = PubInfo()
    val rwdFilter = TnkRwdFilter()
    val showJoinListItem = MutableLiveData(false)
    val multiJoinItems = MutableLiveData<ArrayList<MultiCampaignJoinListItem>>(ArrayList())
    open fun onClickMy(tab: Int) {
    }

    open fun onClickClose() {
    }
}
