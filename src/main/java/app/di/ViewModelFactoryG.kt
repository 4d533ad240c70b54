/*
 * Koin definition function that constructs its view model from the Application and ApiManager
 * found in the scope, leaving the parameters holder unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexMainViewModel

class ViewModelFactoryG : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CalvabexMainViewModel {
        return CalvabexMainViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
