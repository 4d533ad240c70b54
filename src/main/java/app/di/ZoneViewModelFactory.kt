package app.di

import android.app.Application
import app.api2.ApiManager
import jobmap.JobMapViewModel as ZoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the zone view model for Koin from the Application and ApiManager in the scope;
 * parameters are ignored.
 */
class ZoneViewModelFactory: (Scope, ParametersHolder) -> ZoneViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ZoneViewModel = ZoneViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
