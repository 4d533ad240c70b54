/*
 * Builds a new SignUpViewModel per invoke from the scope's Application and ApiManager and ignores
 * the parameters holder.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import viewmodel.SignUpViewModel

class ViewModelDefinitionO1 : Function2<Scope, ParametersHolder, SignUpViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignUpViewModel {
        return SignUpViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
