package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.PagedListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PagedListViewModel for Koin from the Application and ApiManager in the scope, leaving
 * parameters unread.
 */
class PagedListViewModelFactory: (Scope, ParametersHolder) -> PagedListViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PagedListViewModel = PagedListViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
