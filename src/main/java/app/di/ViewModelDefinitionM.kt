package app.di

import android.app.Application
import app.tellania.albamonz.PagedListViewModel2
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope

/**
 * PagedListViewModel2 takes only the scope's Application and ApiManager; the ParametersHolder
 * argument goes unused.
 */
class ViewModelDefinitionM : Function2<Scope, ParametersHolder, PagedListViewModel2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PagedListViewModel2 {
        return PagedListViewModel2(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
