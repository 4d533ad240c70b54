package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexPlaceholderViewModel

class ViewModelFactoryI : Function2<v60.g_2, s60.a_2, Any> {
    override fun invoke(
        scope: v60.g_2,
        params: s60.a_2
    ): Any {
        // Both are resolved into locals before construction; either cast throws on an unexpected
        // type.
        val context = scope.get<Application>(Application::class, null) as Application
        val apiManager = scope.get<ApiManager>(ApiManager::class, null) as ApiManager
        return CalvabexPlaceholderViewModel(context, apiManager)
    }
}
