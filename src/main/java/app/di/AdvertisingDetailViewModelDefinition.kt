/*
 * Each invoke builds a new view model from the Application and ApiManager that the given Koin
 * scope resolves; if either is not registered, scope.get throws instead.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.viewmodel.AdvertisingDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds a AdvertisingDetailViewModel from scope-resolved Application and ApiManager; params are ignored. */
class AdvertisingDetailViewModelDefinition : (Scope, ParametersHolder) -> AdvertisingDetailViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AdvertisingDetailViewModel = AdvertisingDetailViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
