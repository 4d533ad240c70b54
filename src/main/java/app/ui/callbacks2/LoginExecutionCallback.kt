/*
 * Runs one of four bodies chosen by kind. Kind 0 shows a message in an OK dialog confirmed through
 * ExecutionConfirmListener. Kind 1 forwards an event's value and returns that call's result. Kind
 * 2 stores the access token and then either leaves the chat room or dismisses the dialog. The
 * default starts an area search for a selected item.
 */
package app.ui.callbacks2

import app.auth.model.AccessTokenData
import app.interest.QuareMexFragment
import app.audience.SelectableItem
import app.search2.AlertDialogFactory
import app.search2.SearchCodeStore
import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog
import com.tellania.app.ui.login.ActLoginExecution

/**
 * Callbacks chosen by [kind]: a translated login message (0), a key event handed to
 * its handler (1), the access token result of the leave dialog (2) and a selected
 * map area (other values).
 */
class LoginExecutionCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p0 as String
                val execution = target as ActLoginExecution
                AlertDialogFactory(execution.activityContext).createWithOk(message, ExecutionConfirmListener(execution))
                Unit
            }
            1 -> {
                val event = p0 as n3.q_2
                val holder = target as r0.w1_2
                // This branch returns the forwarded call's result instead of Unit.
                holder.r.b(event.a)
            }
            2 -> {
                val it = p0 as AccessTokenData
                val dialog = target as CalvabexChatLeaveDialog
                // The store is overwritten on every result, with an empty string when the token is
                // null. A null or empty token dismisses the dialog, allowing state loss, instead
                // of leaving the room.
                SearchCodeStore.accessToken = it.accessToken ?: ""
                if (!it.accessToken.isNullOrEmpty()) {
                    dialog.leaveChatRoom(it.accessToken ?: "")
                } else {
                    dialog.dismissAllowingStateLoss()
                }
                Unit
            }
            else -> {
                val item = p0 as SelectableItem?
                val fragment = target as QuareMexFragment
                if (item != null) {
                    // The cast allows null, and a null item is ignored; otherwise the fragment,
                    // the item and 1 go to the static area search.
                    QuareMexFragment.requestAreaSearch(fragment, item, 1)
                }
                Unit
            }
        }
    }
}
