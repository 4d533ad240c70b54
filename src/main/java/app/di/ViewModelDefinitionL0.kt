/*
 * Builds a GigSearchViewModel from the scope's Application and ApiManager and seeds its text
 * LiveData with a resource string.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.calvabex.chat.CalvabexSearchViewModel as GigSearchViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope
import com.tellania.app.R

class ViewModelDefinitionL0 : Function2<Scope, ParametersHolder, GigSearchViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GigSearchViewModel {
        return GigSearchViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        ).apply {
            // The close-button label is looked up once when invoke runs, not each time the
            // LiveData is read.
            textLiveData = MutableLiveData(appContext.getString(R.string.btn_close))
        }
    }
}
