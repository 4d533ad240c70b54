/*
 * Each call asks the Koin scope for the Application and ApiManager, then constructs a fresh
 * CodeSelectViewModel; a missing registration for either makes scope.get throw.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.CodeSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds a CodeSelectViewModel from scope-resolved Application and ApiManager; params are ignored. */
class CodePickerViewModelDefinition : (Scope, ParametersHolder) -> CodeSelectViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CodeSelectViewModel = CodeSelectViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
