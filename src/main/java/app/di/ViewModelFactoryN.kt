/*
 * Looks up Application and ApiManager in the Koin scope, in that order, and passes them to a new
 * SearchViewModel; the parameters holder takes no part.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.search3.SearchViewModel

class ViewModelFactoryN : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any {
        val application = scope.get<Application>(Application::class, null) as Application
        val apiManager = scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        return SearchViewModel(application, apiManager)
    }
}
