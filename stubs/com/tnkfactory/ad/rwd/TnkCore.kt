// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's one
// repository of loaded ads. No ad server is reached here, so the lists stay as the app fills them
// (empty at first) and dataChanged tells observers when they change.
package com.tnkfactory.ad.rwd

import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.off.data.AdListVo

object TnkCore {
    class OffRepository {
        val newsList = ArrayList<AdListVo>()
        val dataChanged = MutableLiveData(false)
        val adItemClickHistory = ArrayList<AdListVo>()

        /** Drops the clicked ads of appId from the click history (the recent list). */
        fun removeAdItemClickHistory(appId: Long) {
            if (adItemClickHistory.removeAll { it.app_id == appId }) dataChanged.postValue(true)
        }
    }

    @get:JvmName("offRepositoryValue")
    val offRepository = OffRepository()

    @JvmStatic
    fun getOffRepository(): OffRepository = offRepository
}
