package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.CategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that creates a CategoryViewModel from the scope's Application and ApiManager,
 * leaving the supplied parameters unread.
 */
class CategoryViewModelFactory: (Scope, ParametersHolder) -> CategoryViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CategoryViewModel = CategoryViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
