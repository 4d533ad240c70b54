/*
 * Resolves Application and ApiManager from the supplied scope on each call and returns a new
 * LoginViewModel; scope.get throws if either lacks a definition.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.login2.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds a LoginViewModel from scope-resolved Application and ApiManager; params are ignored. */
class LoginViewModel2Definition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LoginViewModel = LoginViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
