package app.di

import android.app.Application
import app.api2.ApiManager
import home.HomeViewModel

class ViewModelFactoryM : Function2<v60.g_2, s60.a_2, Any> {

    override fun invoke(scope: v60.g_2, parameters: s60.a_2): HomeViewModel {
        // HomeViewModel gets both dependencies from the scope; mismatched types make the casts
        // throw.
        return HomeViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
