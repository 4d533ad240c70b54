/*
 * Builds the home screen state: a MainLayoutState controller, boolean LiveData flags seeded from
 * login preferences, and a force-screen flag taken from stored laboratory JSON parsed with Gson.
 * homeSettingState comes from MainLayoutState's own force-screen check. When the view model is
 * cleared, it disposes the controller's disposables.
 */
package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.data.LaboratoryData
import app.laboratory.LaboratoryDataStore
import app.laboratory.LaboratoryDataType
import app.recent.LoginPreferences
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.ui.main.MainLayoutState
import com.google.gson.Gson

class HomeViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val mainController: MainLayoutState
    val loggedInState: MutableLiveData<Boolean>
    val visibleState: MutableLiveData<Boolean>
    val launchedState: MutableLiveData<Boolean>
    val loadingState: MutableLiveData<Boolean>
    val forceScreenState: MutableLiveData<Boolean>
    val homeSettingState: MutableLiveData<Boolean>
    val notifyState: MutableLiveData<Boolean>
    /** The settings menu re-checks its corp-type row whenever this count changes. */
    val countState = MutableLiveData<Int>()

    init {
        mainController = MainLayoutState(apiManager)

        loggedInState = MutableLiveData(LoginPreferences.isLoggedIn())
        visibleState = MutableLiveData(true)
        // launchedState is false only when the stored corp type equals 2.
        launchedState = MutableLiveData(LoginPreferences.getCorpType(appContext) != 2)
        loadingState = MutableLiveData(false)
        forceScreenState = MutableLiveData(false)
        homeSettingState = MutableLiveData(false)
        notifyState = MutableLiveData(false)

        // Any exception while reading, parsing or logging is caught, and labData becomes null.
        val labData = runCatching {
            val type = LaboratoryDataType().type
            val data: LaboratoryData = Gson().fromJson(LaboratoryDataStore.getLaboratoryData() ?: "", type)
            Logger2.d("getLaboratoryData :: $data")
            data
        }.getOrNull()

        // false when the laboratory is switched off, otherwise whether any entry is flagged to show
        forceScreenState.setValue(
            if (labData?.isShowLaboratory == false) {
                false
            } else {
                // For example, labData null gives false; isShowLaboratory null with one entry
                // whose isShow is true gives true. An entry with isShow null counts as not shown.
                labData?.labList?.any { it.isShow == true } ?: false
            }
        )

        val isForce = MainLayoutState.isForceScreen()
        Logger2.d("setHomeSetting :: isForceScreen=$isForce")
        // This is the inverse of MainLayoutState.isForceScreen() and does not depend on
        // forceScreenState computed above.
        homeSettingState.setValue(!isForce)

        notifyState.setValue(false)
    }

    override fun onCleared() {
        super.onCleared()

        // Runs after the base cleanup so that the controller's work stops together with this view
        // model.
        mainController.disposables.dispose()
    }
}
