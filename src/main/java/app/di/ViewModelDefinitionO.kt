/*
 * Returns a new CodeSelectViewModel on every call, built from the Application and ApiManager the
 * scope resolves, with the parameters ignored.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.code.viewmodel.CodeSelectViewModel

class ViewModelDefinitionO : Function2<Scope, ParametersHolder, CodeSelectViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CodeSelectViewModel {
        return CodeSelectViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
