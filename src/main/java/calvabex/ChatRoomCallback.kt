package calvabex

import androidx.lifecycle.viewModelScope
import app.calvabex.chat.DeleteAllChatCoroutine
import app.calvabex.chat.CalvabexChatRoomViewModel
import quaribex.QuariBexManager
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom
import app.util.ToastMaker
import kotlinx.coroutines.launch

/**
 * Result callback for the chat room activity.
 *
 * On completion it launches the chat deletion in the view model scope;
 * on error it shows a toast and lets the view model retry.
 */
class ChatRoomCallback(
    private val chatRoom: ActCalvabexChatRoom
) : QuariBexManager.ResultCallback {

    /**
     * Finishes the chat room activity once the database work is done.
     */
    class DatabaseFinishCallback(
        private val chatRoom: ActCalvabexChatRoom
    ) : CalvabexDatabase.Callback2 {
        /**
         * Runs only after the chat deletion reports back, so the activity is not finished early.
         */
        override fun onFinished() {
            chatRoom.activityContext.finish()
        }
    }

    /**
     * The deletion is launched in viewModelScope, so it is tied to the view model's lifetime.
     */
    override fun onComplete() {
        val viewModel = chatRoom.viewModel
        val dbFinishCallback = DatabaseFinishCallback(chatRoom)
        viewModel.viewModelScope.launch { DeleteAllChatCoroutine(dbFinishCallback, viewModel).run() }
    }

    /**
     * The user is told about the failure first, then the connection is retried.
     */
    override fun onError(ex: Throwable) {
        ToastMaker.makeText(
            chatRoom.activityContext,
            chatRoom.activityContext.getString(R.string.error_503)
        ).show()
        val viewModel = chatRoom.viewModel
        viewModel.retryConnection()
    }
}
