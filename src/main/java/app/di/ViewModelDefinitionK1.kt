/*
 * Creates a new OnboardingViewModel on each invoke from the scope's Application and ApiManager,
 * without using the parameters holder.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.belrinex.OnboardingViewModel
import app.koin.scope.Scope

class ViewModelDefinitionK1 : Function2<Scope, ParametersHolder, OnboardingViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingViewModel {
        return OnboardingViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
