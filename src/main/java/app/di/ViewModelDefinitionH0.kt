/*
 * Returns a new NewUserViewModel per call, built from the Application and ApiManager resolved from
 * the scope, with the parameters ignored.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import viewmodel.NewUserViewModel

class ViewModelDefinitionH0 : Function2<Scope, ParametersHolder, NewUserViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NewUserViewModel {
        return NewUserViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
