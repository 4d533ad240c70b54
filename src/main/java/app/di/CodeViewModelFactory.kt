package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.viewmodel.CodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a CodeViewModel for Koin from the Application and ApiManager resolved in the scope;
 * parameters are ignored.
 */
class CodeViewModelFactory: (Scope, ParametersHolder) -> CodeViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CodeViewModel =
        CodeViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
