package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.GnoListViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds a GnoListViewModel2 from the scope's Application and ApiManager,
 * without reading any parameters.
 */
class GnoListViewModel2Factory: (Scope, ParametersHolder) -> GnoListViewModel2 {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GnoListViewModel2 = GnoListViewModel2(scope.get<Application>(), scope.get<ApiManager>())
}
