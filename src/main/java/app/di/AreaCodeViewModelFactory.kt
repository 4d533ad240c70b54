package app.di

import android.app.Application
import app.api2.ApiManager
import viewmodel.AreaCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an AreaCodeViewModel for Koin from the scope's Application and ApiManager; the parameters
 * holder is not consulted.
 */
class AreaCodeViewModelFactory: (Scope, ParametersHolder) -> AreaCodeViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AreaCodeViewModel =
        AreaCodeViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
