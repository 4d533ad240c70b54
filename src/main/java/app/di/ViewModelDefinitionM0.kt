/*
 * Creates a ScrollViewModel from the scope's Application and ApiManager and gives it new
 * visibility and scroll-position LiveData.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.web.viewmodel.ScrollViewModel

class ViewModelDefinitionM0 : Function2<Scope, ParametersHolder, ScrollViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScrollViewModel {
        return ScrollViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        ).apply {
            // Each instance starts hidden with scrollY at 0, in objects not shared with other
            // instances.
            visible = MutableLiveData(false)
            scrollY = MutableLiveData(0)
        }
    }
}
