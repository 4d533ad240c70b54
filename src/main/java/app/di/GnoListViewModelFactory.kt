package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.GnoListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a GnoListViewModel for Koin using the Application and ApiManager resolved from the
 * scope; parameters go unused.
 */
class GnoListViewModelFactory : (Scope, ParametersHolder) -> GnoListViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GnoListViewModel =
        GnoListViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
