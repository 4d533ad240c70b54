/*
 * Builds a WebNavViewModel from the Application and ApiManager found in the given scope; the
 * parameters holder is accepted but never read.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.web.viewmodel.WebNavViewModel
import app.injection.ParametersHolder
import v60.Scope

class SecondApiViewModelInitializer : Function2<Scope, ParametersHolder, WebNavViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WebNavViewModel {
        return WebNavViewModel(
            scope.get(Application::class, null),
            scope.get(ApiManager::class, null)
        )
    }
}
