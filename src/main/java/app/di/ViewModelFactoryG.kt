package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexMainViewModel

class ViewModelFactoryG : Function2<v60.g_2, s60.a_2, Any> {
    override fun invoke(scope: v60.g_2, params: s60.a_2): CalvabexMainViewModel {
        // Application is resolved first, then ApiManager; either cast throws on a type mismatch.
        return CalvabexMainViewModel(
            scope.get<Application>(Application::class, null) as Application,
            scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        )
    }
}
