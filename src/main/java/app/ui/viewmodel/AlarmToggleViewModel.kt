/*
 * Exposes alarm and vibration flags as lateinit LiveData that must be assigned before any read, or
 * access throws.
 */
package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class AlarmToggleViewModel(application: Application, repository: ApiManager) : WebViewToolbarViewModel(application, repository) {
    lateinit var alarmEnabled: MutableLiveData<Boolean>
    lateinit var vibrationEnabled: MutableLiveData<Boolean>

}
