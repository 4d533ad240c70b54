/*
 * Selects between two functions using $switch. A value of 0 builds a ChatRoomFlagViewModel from
 * the scope's Application and ApiManager, with its enabled flag set up. Any other value casts the
 * arguments to SliderState and Float and runs case1, which yields Unit.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.calvabex.chat.ChatRoomFlagViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope
import app.ui.slider.SliderState

// Selects which of the two bundled functions this instance runs.
class SwitchDefinitionO(@JvmField val `$switch`: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(`$switch`) {
            0 -> return this.case0(p1 as Scope, p2 as ParametersHolder)
            else -> return this.case1(p1 as SliderState, p2 as Float)
        }
    }

    private fun case0(scope: Scope, parameters: ParametersHolder): ChatRoomFlagViewModel {
        return ChatRoomFlagViewModel(
                scope.get<Application>(),
                scope.get<ApiManager>()
        ).apply {
            // The LiveData is created holding false and is then set to true. Because
            // MutableLiveData.setValue asserts the main thread, this branch must run there.
            enabledLiveData = MutableLiveData(false)
            enabledLiveData.value = true
        }
    }

    private fun case1(sliderState: SliderState, value: Float) {
    }
}
