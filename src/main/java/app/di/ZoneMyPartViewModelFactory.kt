package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.TellaniaZMyPartViewModel as ZoneMyPartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds the zone part view model from the scope's Application and ApiManager,
 * without reading the parameters holder.
 */
class ZoneMyPartViewModelFactory : (Scope, ParametersHolder) -> ZoneMyPartViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ZoneMyPartViewModel =
        ZoneMyPartViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
