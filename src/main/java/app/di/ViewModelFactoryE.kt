/*
 * Creates UserRecommendViewModel for Koin from two unqualified scope lookups, Application and
 * ApiManager; the parameters holder plays no part.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.UserRecommendViewModel

class ViewModelFactoryE : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UserRecommendViewModel {
        return UserRecommendViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
