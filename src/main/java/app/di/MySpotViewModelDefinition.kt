/*
 * On every call the Application and ApiManager come from the Koin scope and go into a new
 * MySpotViewModel; an unregistered type makes scope.get throw.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.MySpotViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds a MySpotViewModel from scope-resolved Application and ApiManager; params are ignored. */
class MySpotViewModelDefinition : (Scope, ParametersHolder) -> MySpotViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MySpotViewModel = MySpotViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
