/*
 * A loading view model that owns a MainLayoutState built from the ApiManager and disposes that
 * controller's disposables when cleared.
 */
package app.ui.viewmodel

import android.app.Application
import com.tellania.app.ui.main.MainLayoutState
import app.api2.ApiManager
import app.ui.callback.LoadingViewModel

class MainViewModel(application: Application, apiManager: ApiManager) : LoadingViewModel(application, apiManager) {
    val mainController: MainLayoutState = MainLayoutState(apiManager)

    override fun onCleared() {
        super.onCleared()
        this.mainController.disposables.dispose()
    }
}
