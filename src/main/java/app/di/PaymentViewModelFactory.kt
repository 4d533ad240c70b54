package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a WebViewToolbarViewModel for Koin from the scope's Application and ApiManager, ignoring
 * any parameters supplied at resolution.
 */
class PaymentViewModelFactory: (Scope, ParametersHolder) -> WebViewToolbarViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): WebViewToolbarViewModel =
        WebViewToolbarViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
