/*
 * Wraps one of three callbacks chosen by kind. Kind 0 returns the result of a static helper on the
 * ad list popup. Kind 1 shows an alert with a message on the keyword search screen. Any other kind
 * reads an HTTP response and, when it succeeds, posts a popup event to the alarm settings view
 * model with the response's notify data.
 */
package app.dispatch

import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.tnkfactory.ad.basic.AdListPopupAdlist
import com.tnkfactory.ad.off.data.AdListVo
import app.search2.AlertDialogFactory
import quaremex.ResumeResponse
import retrofit2.Response
import app.util.ConsumableEvent
import app.ui.viewmodel.AlarmSettingsViewModel
import app.ui.viewmodel.AlarmSettingsViewModel.UiEvent.ShowTellaniaZAlarmPopup

class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                return AdListPopupAdlist.a(target as AdListPopupAdlist, arg as AdListVo)
            }
            1 -> {
                val activity = target as ActKeywordSearchTypeB
                val message = arg as String
                // The alert is skipped when the activity is finishing or the message is empty, so
                // an empty string shows nothing.
                if (!activity.isFinishing && message.run {
                        isNotEmpty()
                    }) {
                    AlertDialogFactory(activity).createMessage(message).show()
                }
                return Unit
            }
            else -> {
                val vm = target as AlarmSettingsViewModel
                val result = arg as Response<*>
                // A non-successful response, a null body or a null notify field leaves uiEvents
                // unchanged. The value is wrapped in ConsumableEvent so an observer can take it
                // with consume().
                if (result.isSuccessful) {
                    (result.body() as ResumeResponse?)?.notify?.let { notify ->
                        vm.uiEvents.value = ConsumableEvent(ShowTellaniaZAlarmPopup(notify))
                    }
                }
                return Unit
            }
        }
    }
}
