package app.di

import android.app.Application
import app.api2.ApiManager
import viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory producing a LoginViewModel from the scope's Application and ApiManager; parameters
 * are ignored.
 */
class LoginViewModelFactory: (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LoginViewModel = LoginViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
