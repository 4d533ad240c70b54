/*
 * Expression-bodied Koin factory that constructs its view model from the scope's Application and
 * ApiManager; the params holder is ignored, and the result is typed as Any.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexChatViewModel

class ViewModelFactoryK : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any = CalvabexChatViewModel(
        scope.get<Application>(Application::class, null) as Application,
        scope.get<ApiManager>(ApiManager::class, null) as ApiManager
    )
}
