package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.PassthroughViewModel

class ViewModelFactoryB : Function2<v60.g_2, s60.a_2, Any> {
    override fun invoke(
        scope: v60.g_2,
        parameters: s60.a_2
    ): PassthroughViewModel {
        // Application and ApiManager are looked up in this order, each cast throwing
        // ClassCastException on a mismatch.
        return PassthroughViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
