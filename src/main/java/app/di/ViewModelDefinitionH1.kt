/*
 * Builds a new WorkPreferenceViewModel each time it is invoked, taking Application and ApiManager
 * from the scope and ignoring the parameters holder.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.belrinex.WorkPreferenceViewModel
import app.koin.scope.Scope

class ViewModelDefinitionH1 : Function2<Scope, ParametersHolder, WorkPreferenceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkPreferenceViewModel {
        return WorkPreferenceViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
