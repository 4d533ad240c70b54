package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import quaremex.QuareMexPinDetailItem
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import app.search2.ScrapEvent
import observable.ObservableField

class GnoListViewModel2(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    val loading4 = MutableLiveData(false)
    val pageIndex = ObservableField<Int>()
    val items = ObservableField<ArrayList<QuareMexPinDetailItem>>()

    // Marks the row at position read (or unread); a position outside the list changes nothing.
    fun updateReadItem(isRead: Boolean, position: Int) {
        items.get()?.getOrNull(position)?.isRead = isRead
    }

    // A scrap changed elsewhere updates the matching rows, found by posting number.
    fun processScrapEvent(event: ScrapEvent) {
        val list = items.get() ?: return
        list.filter { it.giNo.toString() == event.id }.forEach { it.isScrap = event.scrap }
        items.set(list)
        items.notifyChange()
    }

    // After a scrap toggle the row at position shows the new state. corpName, giName and count
    // describe the toggled posting.
    fun itemRemoved(scrap: Boolean, position: Int, corpName: String, giName: String, count: Int) {
        val list = items.get() ?: return
        list.getOrNull(position)?.isScrap = scrap
        Logger2.printDebug("scrap :: $scrap $corpName $giName ($count)")
        items.set(list)
        items.notifyChange()
    }

    // Appends a loaded page to the list and ends the loading state.
    fun addItems(page: List<QuareMexPinDetailItem>) {
        val list = items.get() ?: ArrayList()
        list.addAll(page)
        items.set(list)
        items.notifyChange()
        loadingFinished()
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun loadingFinished() {
        loading.value = false
    }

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
