/*
 * Produces a new MainViewModel per invoke, built from the Application and ApiManager resolved from
 * the scope, with the parameters holder unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.ui.viewmodel.MainViewModel

class ViewModelDefinitionI1 : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel {
        return MainViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
