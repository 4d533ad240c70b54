/*
 * Koin factory that constructs an AlarmSettingViewModel from the scope's Application and
 * ApiManager, ignoring any parameters passed at resolution time.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.tellania.albamonz.AlarmSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AlarmSettingViewModelFactory: (Scope, ParametersHolder) -> AlarmSettingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AlarmSettingViewModel = AlarmSettingViewModel(scope.get<Application>(), scope.get<ApiManager>())
}
