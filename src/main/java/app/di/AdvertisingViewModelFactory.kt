/*
 * Builds an AdvertisingViewModel for Koin from the Application and ApiManager resolved in the
 * given scope; the parameters holder is never read.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.viewmodel.AdvertisingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdvertisingViewModelFactory : (Scope, ParametersHolder) -> AdvertisingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AdvertisingViewModel = AdvertisingViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
