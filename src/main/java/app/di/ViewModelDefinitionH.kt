/*
 * Creates a new WorkplaceMapViewModel on each invoke using the scope's Application and ApiManager,
 * and leaves the parameters holder unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.WorkplaceMapViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope

class ViewModelDefinitionH : Function2<Scope, ParametersHolder, WorkplaceMapViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkplaceMapViewModel {
        return WorkplaceMapViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
