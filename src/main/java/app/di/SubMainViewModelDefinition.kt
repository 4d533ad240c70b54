/*
 * Each invoke resolves Application and ApiManager from the scope and constructs a new
 * SubMainViewModel; scope.get throws if either type has no definition.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.SubMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds a SubMainViewModel from scope-resolved Application and ApiManager; params are ignored. */
class SubMainViewModelDefinition : (Scope, ParametersHolder) -> SubMainViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SubMainViewModel = SubMainViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
