package app.di

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.TextViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a TextViewModel for Koin from the scope's Application and ApiManager; parameters are
 * never read.
 */
class TextViewModelFactory: (Scope, ParametersHolder) -> TextViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): TextViewModel = TextViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
