/*
 * Creates a new SearchViewModel per invoke from the scope's Application and ApiManager and leaves
 * the parameters holder unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import viewmodel.SearchViewModel

class ViewModelDefinitionN1 : Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchViewModel {
        return SearchViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
