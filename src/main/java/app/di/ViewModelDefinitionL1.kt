/*
 * Builds an AlarmToggleViewModel from the scope's Application and ApiManager and gives it two
 * toggle LiveData fields.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.ui.viewmodel.AlarmToggleViewModel

class ViewModelDefinitionL1 : Function2<Scope, ParametersHolder, AlarmToggleViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AlarmToggleViewModel {
        return AlarmToggleViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        ).apply {
            // Both toggles begin off, and every invoke makes new LiveData objects, so no two
            // instances share toggle state.
            alarmEnabled = MutableLiveData(false)
            vibrationEnabled = MutableLiveData(false)
        }
    }
}
