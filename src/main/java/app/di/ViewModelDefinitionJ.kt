/*
 * Returns a new SplashViewModel on every call, built from the scope's Application and ApiManager,
 * and ignores the parameters holder.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.callback3.SplashViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope

class ViewModelDefinitionJ : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashViewModel {
        return SplashViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}
