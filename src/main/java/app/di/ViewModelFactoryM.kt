/*
 * Supplies HomeViewModel to Koin, constructed from the Application and ApiManager resolved in the
 * scope, with the parameters holder left unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import home.HomeViewModel

class ViewModelFactoryM : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): HomeViewModel {
        return HomeViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
