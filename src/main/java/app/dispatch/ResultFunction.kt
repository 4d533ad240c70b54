/*
 * Maps a callback argument to one of five actions chosen by kind. Kinds 1 to 3 update UI or
 * view-model state and return Unit, and kind 4 returns a Boolean string match. Kind 0 returns
 * whatever t_2.a yields. Each branch casts target and arg, so a mismatch throws
 * ClassCastException.
 */
package app.dispatch

import app.tellania.albamonz.AlarmSettingViewModel
import app.util.ConsumableEvent
import app.screen.events.HideKeyboard
import android.view.inputmethod.InputMethodManager
import com.tellania.app.ui.search.ActDetailSearch
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.basic.t_2
import retrofit2.Response
import v2.o1_2

class ResultFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> t_2.a(target as TnkAdMyMenu, arg as TnkError)
            1 -> {
                val viewModel = target as AlarmSettingViewModel
                // The result holder is fetched before the response is checked, so both outcomes
                // post to the same holder.
                val result = viewModel.getAlarmSettingResult()
                val response = arg as Response<*>
                // Retrofit's isSuccessful means an HTTP status from 200 to 299.
                if (response.isSuccessful()) {
                    // The Success state carries the view model's current alarm setting, not
                    // anything read from the response body.
                    val notify = viewModel.getAlarmSetting()
                    val state = AlarmSettingViewModel.AlarmSettingState.Success()
                    state.setNotify(notify)
                    // Each posted state is wrapped in a new ConsumableEvent.
                    result.j(ConsumableEvent(state))
                } else {
                    // Any non-2xx response resets the state to Idle instead of reporting an error.
                    result.j(ConsumableEvent(AlarmSettingViewModel.AlarmSettingState.Idle))
                }
                Unit
            }
            2 -> {
                val screen = target as ActDetailSearch
                val event = arg as HideKeyboard
                // When keyboard hiding is disabled, the event is ignored and nothing changes.
                if (screen.getSearchViewModel().getKeyboardHideEnabled()) {
                    val context = screen.getActivityContext()
                    try {
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                        val imm = context.getSystemService("input_method") as InputMethodManager
                        val focused = context.getCurrentFocus()
                        // Without a focused view there is no window token, so the keyboard is left
                        // as it is.
                        if (focused != null) {
                            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0)
                            // Focus is cleared after the hide request, so the field does not keep
                            // focus.
                            focused.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            3 -> {
                val controllers = target as ArrayList<o1_2>
                val item = arg as o1_2.a_2
                // v is called once per controller in index order, always with 0 and 0; an empty
                // list does nothing.
                for (i in 0 until controllers.size) {
                    o1_2.a_2.v(item, controllers.get(i), 0, 0)
                }
                Unit
            }
            else -> {
                val ownerLabel = target as String
                val pair = arg as Pair<*, *>
                // Returns true only when pair.first equals the target string.
                pair.first == ownerLabel
            }
        }
    }
}
