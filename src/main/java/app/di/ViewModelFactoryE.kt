package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.UserRecommendViewModel

class ViewModelFactoryE : Function2<v60.g_2, s60.a_2, Any> {
    override fun invoke(scope: v60.g_2, params: s60.a_2): UserRecommendViewModel {
        // The casts throw if the scope returns anything but Application and ApiManager.
        return UserRecommendViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
