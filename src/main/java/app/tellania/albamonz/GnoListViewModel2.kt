package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import quaremex.QuareMexPinDetailItem
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import observable.ObservableField

class GnoListViewModel2(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    val loading4 = MutableLiveData(false)
    val pageIndex = ObservableField<Int>()
    val items = ObservableField<ArrayList<QuareMexPinDetailItem>>()

    // Returns up to 50 comma-separated entries starting at pagePos.
    fun splitGnoPage(pagePos: Int, gnos: String): List<String> {
        var list: List<String>
        try {
            list = gnos.split(",")
            // A pagePos at or past the entry count returns an empty list. An empty string still
            // splits into one entry.
            if (list.isEmpty() || list.size <= pagePos) return ArrayList()
            // Example: with 120 entries, pagePos 100 gives entries 100 to 119, and pagePos 0 gives
            // 0 to 49.
            list = if (list.size > pagePos + 50) {
                list.subList(pagePos, pagePos + 50)
            } else list.subList(pagePos, list.size)
        } catch (e: IndexOutOfBoundsException) {
            Logger2.reportError(e)
            list = ArrayList()
        }
        return list
    }
}
