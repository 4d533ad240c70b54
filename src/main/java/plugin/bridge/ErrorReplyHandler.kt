package plugin.bridge

import com.naver.maps.map.NaverMapSdk
import app.util.ConsumableEvent
import app.util.Logger2
import app.tellania.albamonz.AlarmSettingViewModel
import tz.MethodResult

class ErrorReplyHandler(
    val captured: Any,
    val kind: Int,
) : (Any?) -> (Unit) {

    override fun invoke(value: Any?) {
        // kind 0 needs a MethodResult and an Exception; any other kind needs an AlarmSettingViewModel and a
        // Throwable. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val result = captured as MethodResult
                val error = value as Exception
                // NaverMapSdk.AuthFailedException errors send their own Z code; other errors send their class name.
                result.error(if (error is NaverMapSdk.AuthFailedException) error.Z else error.javaClass.name, error.message, null)
            }
            else -> {
                val viewModel: AlarmSettingViewModel = captured as AlarmSettingViewModel
                val t: Throwable = value as Throwable
                Logger2.printDebug("throwable :: $t")
                viewModel.alarmSettingResult.value = ConsumableEvent(AlarmSettingViewModel.AlarmSettingState.Idle)
            }
        }
    }
}
