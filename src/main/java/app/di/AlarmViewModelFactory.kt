/*
 * Creates a KeywordViewModel for Koin from the scope's Application and ApiManager, then gives it
 * two fresh keyword holders before returning it.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.code.viewmodel.KeywordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AlarmViewModelFactory : (Scope, ParametersHolder) -> KeywordViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): KeywordViewModel {
        val application: Application = scope.get()
        val apiManager: ApiManager = scope.get()
        // Both holders are built without an initial value, so observers receive nothing until
        // keywordArray or keyword is set.
        return KeywordViewModel(application, apiManager).apply {
            keywordArray = MutableLiveData<Array<String?>?>()
            keyword = MutableLiveData<String?>()
        }
    }
}
