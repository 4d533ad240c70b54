package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.FindMoniViewModel

class ViewModelFactoryL : Function2<org.koin.core.scope.Scope, s60.a_2, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: s60.a_2): Any {
        // FindMoniViewModel takes Application then ApiManager, both resolved from the scope.
        return FindMoniViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
