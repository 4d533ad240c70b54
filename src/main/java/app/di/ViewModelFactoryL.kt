package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.FindMoniViewModel

class ViewModelFactoryL : Function2<v60.g_2, s60.a_2, Any> {
    override fun invoke(scope: v60.g_2, parameters: s60.a_2): Any {
        // FindMoniViewModel takes Application then ApiManager, both resolved from the scope.
        return FindMoniViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
