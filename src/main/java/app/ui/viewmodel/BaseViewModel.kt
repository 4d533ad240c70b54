/*
 * Holds screen-level flags as plain observable state with no logic of its own. isForeground is a
 * plain var, so unlike the LiveData fields its changes notify no observer.
 */
package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager

/**
 * State that BaseWebActivity keeps on its screen's view model: whether the screen is alive
 * (set on create, cleared on destroy), whether it is in the foreground, and the web page's load
 * progress (pageProgress).
 */
open class BaseViewModel(application: Application, apiManager: ApiManager) : AndroidViewModel(application) {
    val isBack = MutableLiveData(false)
    var isForeground = false
    /**
     * Starts at 0 until the first progress value arrives.
     */
    val pageProgress = MutableLiveData(0)

    fun setActive(active: Boolean) {
        isBack.value = active
    }
}
