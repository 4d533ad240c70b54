/*
 * Builds a UrlViewModel from the scope's Application and ApiManager and gives it new LiveData for
 * the current URL and for visibility.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.web.viewmodel.UrlViewModel

class ViewModelDefinitionN0 : Function2<Scope, ParametersHolder, UrlViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UrlViewModel {
        return UrlViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        ).apply {
            // The URL starts as a non-null empty string, and the view starts hidden.
            currentUrl = MutableLiveData("")
            visible = MutableLiveData(false)
        }
    }
}
