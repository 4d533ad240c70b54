/*
 * Koin definition function that builds its view model from the Application and ApiManager, each
 * looked up without a qualifier; the parameters argument is never read.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.FindMoniViewModel

class ViewModelFactoryL : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any {
        return FindMoniViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
