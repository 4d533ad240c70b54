/*
 * Resolves Application and then ApiManager from the Koin scope into locals before building the
 * placeholder view model; the declared return type is Any, and the params holder is unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexPlaceholderViewModel

class ViewModelFactoryI : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): Any {
        val context = scope.get<Application>(Application::class, null) as Application
        val apiManager = scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        return CalvabexPlaceholderViewModel(context, apiManager)
    }
}
