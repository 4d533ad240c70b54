/*
 * Builds a HomeViewModel from the Application and ApiManager found in the given scope; the
 * parameters holder is accepted but never read.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.ui.viewmodel.HomeViewModel
import app.injection.ParametersHolder
import v60.Scope

class ApiViewModelInitializer : Function2<Scope, ParametersHolder, HomeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(
            scope.get(Application::class, null),
            scope.get(ApiManager::class, null)
        )
    }
}
