/*
 * Holds a loading flag, a page number and the fetched gno rows for a list screen, and slices a
 * comma-separated gno string into batches of up to 50 for paged requests.
 */
package app.tellania.albamonz

import android.app.Application
import quaremex.QuareMexPinDetailItem
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.SingleEventLiveData
import app.util.Logger2

class GnoListViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val loadingState = MutableLiveData<Boolean>(false)
    val pageLiveData = SingleEventLiveData<Int>()
    val gnoListLiveData = SingleEventLiveData<ArrayList<QuareMexPinDetailItem>>()

    // Marks the row at position read (or unread); a position outside the list changes nothing.
    fun setGnoRead(position: Int, isRead: Boolean) {
        gnoListLiveData.value?.getOrNull(position)?.isRead = isRead
    }

    // Returns at most 50 gnos starting at currentPage.
    fun getGnoPage(currentPage: Int, gnos: String): List<String> {
        return try {
            val gnoList = gnos.split(",")
            when {
                gnoList.isEmpty() -> {
                    ArrayList<String>()
                }
                // An offset at or past the end yields an empty list, e.g. 40 entries with
                // currentPage 40.
                gnoList.size <= currentPage -> {
                    ArrayList<String>()
                }
                // Last partial batch: 120 entries read from offset 100 give subList(100, 120),
                // which is 20 items.
                currentPage + 50 > gnoList.size -> {
                    gnoList.subList(currentPage, gnoList.size)
                }
                else -> {
                    // Full batch, e.g. offset 0 gives entries 0 to 49; subList returns a view
                    // backed by gnoList.
                    gnoList.subList(currentPage, currentPage + 50)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger2.reportError(e)
            ArrayList<String>()
        }
    }
}
