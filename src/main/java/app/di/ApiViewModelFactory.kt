package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.MainViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory producing a MainViewModel2 from the Application and ApiManager found in the scope;
 * parameters are unused.
 */
class ApiViewModelFactory: (Scope, ParametersHolder) -> MainViewModel2 {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MainViewModel2 = MainViewModel2(scope.get<Application>(), scope.get<ApiManager>())
}
