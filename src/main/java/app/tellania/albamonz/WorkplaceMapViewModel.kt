/*
 * Holds state for a workplace map screen on top of the web toolbar view model: map info that
 * starts empty and a loading flag that starts true.
 */
package app.tellania.albamonz

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.ui.map.data.WorkplaceMapInfo
import livedata.ObservableField

class WorkplaceMapViewModel(application: Application, apiManager: ApiManager)
    : WebViewToolbarViewModel(application, apiManager) {
    val workplaceMapInfo = ObservableField<WorkplaceMapInfo?>()

    val isLoading = androidx.lifecycle.MutableLiveData<Boolean>(true)
}
