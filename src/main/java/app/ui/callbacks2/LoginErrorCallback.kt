/*
 * Runs one of three bodies chosen by kind. Kind 0 shows a message in an OK dialog with
 * LoginMessageCallback as its listener. Kind 1 ends the detail search loading state after a failed
 * sync. The default answers a chat room failure by fetching the room again.
 */
package app.ui.callbacks2

import app.calvabex.chat.CalvabexChatRoomViewModel
import app.search2.AlertDialogFactory
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.search.ActDetailSearch

/**
 * Callbacks chosen by [kind]: a translated login message (0), a failed suit sync (1)
 * and a failed chat room request (other values).
 */
class LoginErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p0 as String
                val login = target as ActLogin
                AlertDialogFactory(login.activityContext).createWithOk(message, LoginMessageCallback(login))
                Unit
            }
            1 -> {
                val it = p0 as Throwable
                val search = target as ActDetailSearch
                // Loading is cleared only when isActivityAlive() reports true; otherwise the
                // failure is dropped.
                if (search.isActivityAlive()) {
                    search.viewModel.setLoading(false)
                }
                Unit
            }
            else -> {
                val it = p0 as Throwable
                val viewModel = target as CalvabexChatRoomViewModel
                // The throwable is not inspected: every failure leads to another fetch.
                viewModel.fetchChatRoom()
                Unit
            }
        }
    }
}
