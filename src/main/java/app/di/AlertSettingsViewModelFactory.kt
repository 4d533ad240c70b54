/*
 * Creates a MainSectionViewModel for Koin from the scope's Application and ApiManager, presetting
 * an empty tag, label and value strings, and a count of 4 so observers see data immediately.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.main.viewmodel.MainSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AlertSettingsViewModelFactory: (Scope, ParametersHolder) -> MainSectionViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MainSectionViewModel {
        val application: Application = scope.get()
        val apiManager: ApiManager = scope.get()
        val viewModel = MainSectionViewModel(application, apiManager)
        viewModel.screenTag = ""
        // Both strings are resolved once through the view model's appContext, so they reflect the
        // resources active when this instance is built.
        viewModel.labelData =
                MutableLiveData<String>(viewModel.appContext.resources.getString(com.tellania.app.R.string.btn_alert_on))
        viewModel.valueData =
                MutableLiveData<String>(viewModel.appContext.resources.getString(com.tellania.app.R.string.btn_close))
        viewModel.countData = MutableLiveData<Int>(4)
        return viewModel
    }
}
