package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.PayTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that creates a PayTypeViewModel from the scope's Application and ApiManager; the
 * parameters holder is not used.
 */
class PayTypeViewModelFactory: (Scope, ParametersHolder) -> PayTypeViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PayTypeViewModel =
        PayTypeViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
