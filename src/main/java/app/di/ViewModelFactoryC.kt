/*
 * Builds the view model for this Koin definition from the scope's Application and ApiManager; the
 * params holder is accepted to fit the Function2 shape but is never read.
 */
package app.di

import android.app.Application
import quavoro.QuavoRoViewModel
import app.api2.ApiManager

class ViewModelFactoryC : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): QuavoRoViewModel {
        return QuavoRoViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
