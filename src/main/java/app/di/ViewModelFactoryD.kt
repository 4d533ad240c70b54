/*
 * Expression-bodied Koin factory that returns a new MainViewModel on each call, taking its
 * Application and ApiManager from the scope and leaving the parameters unread.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.MainViewModel

class ViewModelFactoryD : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): MainViewModel = MainViewModel(
        scope.get<Application>(Application::class, null) as Application,
        scope.get<ApiManager>(ApiManager::class, null) as ApiManager
    )
}
