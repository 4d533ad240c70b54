package app.tellania.albamonz

import android.app.Application
import app.api2.ApiManager
import app.interest.PeopleMapFragment
import androidx.lifecycle.MutableLiveData
import app.main.viewmodel.SubMainViewModel
import observable.ObservableField

/**
 * Shared base for keyword screens. Header and empty views start shown, and refreshing starts off.
 */
open class BaseKeywordViewModel(application: Application, apiManager: ApiManager) :
    SubMainViewModel(application, apiManager) {

    val keyword = ObservableField<String>()
    var pageSource: PeopleMapFragment? = null
    var showHeader = true
    var showEmpty = true
    var isRefreshing = false
    /** Whether the page has loaded; the web container's binding shows its progress until then. */
    @JvmField
    val isLoaded = MutableLiveData<Boolean>()
}
