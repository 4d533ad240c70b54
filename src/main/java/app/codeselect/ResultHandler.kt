package app.codeselect

import app.auth.model.ChatAlarmData
import app.calvabex.chat.CalvabexChatViewModel
import app.search2.AlertDialogFactory
import app.ui.capture.ToastUtil
import com.tellania.app.R
import com.tellania.app.ui.search.ActDetailSearch

/**
 * kind picks the behaviour: 0 handles a failed detail search on an ActDetailSearch; any other
 * value handles a ChatAlarmData result for a CalvabexChatViewModel.
 */
class ResultHandler(private val owner: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            // Shows the generic error_502 dialog and always clears the loading flag, so the
            // spinner cannot stay on after a failure.
            0 -> {
                val activity = owner as ActDetailSearch
                AlertDialogFactory(activity.activityContext).createMessage(activity.activityContext.getString(R.string.error_502))
                activity.viewModel.setLoading(false)
                Unit
            }
            else -> {
                val data = arg as ChatAlarmData
                // Nothing to report once the chat screen is gone
                if ((owner as CalvabexChatViewModel).isBack.value == false) return Unit
                // Only result code 1 with alarm state 1 counts as alarm on; any other pair turns hasNextPage
                // off.
                if (data.resultCode == 1 && data.alarmStat == 1) {
                    owner.hasNextPage.value = true
                    owner.appContext.run {
                        val message = getString(R.string.gig_chat_list_alarm_on)
                        ToastUtil.show(this, message, "text", message )
                    }
                } else {
                    // An empty server message falls back to error_502, so the toast is never
                    // blank.
                    owner.hasNextPage.value = false
                    (if (data.resultMessage.isEmpty()) owner.appContext.getString(R.string.error_502) else data.resultMessage).let { message ->
                        ToastUtil.show(owner.appContext, message, "text", message)
                    }
                }
                Unit
            }
        }
    }
}
