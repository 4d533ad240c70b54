/*
 * Koin definition that constructs PassthroughViewModel, resolving Application and then ApiManager
 * from the scope with no qualifier and ignoring the passed parameters.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.PassthroughViewModel

class ViewModelFactoryB : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): PassthroughViewModel {
        return PassthroughViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
