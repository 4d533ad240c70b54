/*
 * Returns a new CategoryMenuViewModel per invoke, built from the scope's Application and
 * ApiManager, with the parameters holder ignored.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.main.viewmodel.CategoryMenuViewModel

class ViewModelDefinitionM1 : Function2<Scope, ParametersHolder, CategoryMenuViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryMenuViewModel {
        return CategoryMenuViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
