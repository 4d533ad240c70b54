/*
 * Routes a one-argument callback to one of three handlers chosen by kind, casting target and the
 * argument to the types that branch expects: kind 0 applies a franchise picked on the login
 * screen, kind 1 reports an error on the detail search screen and closes it, and any other kind
 * reloads a chat room.
 */
package app.ui.callbacks2

import app.audience.SelectableItem
import app.calvabex.chat.CalvabexChatRoomViewModel
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.search.ActDetailSearch
import toast.ToastMaker

class DispatchFunction(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val login = target as ActLogin
                val selectFranchiseItem = p1 as SelectableItem
                val loginViewModel = login.loginViewModel
                loginViewModel.selectedFranchise.value = selectFranchiseItem
                loginViewModel.updateArrowStyle()
                // dismissPopup may be null, in which case no popup is dismissed.
                login.dismissPopup?.dismiss()
            }
            1 -> {
                val throwable = p1 as Throwable
                val errorHandlingPolicy = (target as ActDetailSearch).activityContext
                var throwableMessage: String? = throwable.message
                // A throwable without a message falls back to the error_502 string.
                if (throwableMessage == null) {
                    throwableMessage = (target as ActDetailSearch).activityContext.getString(R.string.error_502)
                }
                ToastMaker.make(errorHandlingPolicy, throwableMessage).show()
                (target as ActDetailSearch).activityContext.finish()
            }
            else -> {
                val throwable = p1 as Throwable
                (target as CalvabexChatRoomViewModel).fetchChatRoom()
            }
        }
    }
}
