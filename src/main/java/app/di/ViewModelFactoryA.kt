/*
 * Koin definition function that builds AlarmSettingsViewModel from the Application and ApiManager
 * resolved in the scope; the parameters holder is not used, and a missing dependency makes
 * scope.get fail.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.viewmodel.AlarmSettingsViewModel

class ViewModelFactoryA : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): AlarmSettingsViewModel {
        return AlarmSettingsViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
