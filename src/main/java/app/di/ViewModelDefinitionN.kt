/*
 * Builds a new SearchConditionViewModel on each call from the Application and ApiManager resolved
 * from the scope, without reading the parameters.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.code.viewmodel.SearchConditionViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope

class ViewModelDefinitionN : Function2<Scope, ParametersHolder, SearchConditionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchConditionViewModel {
        return SearchConditionViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
