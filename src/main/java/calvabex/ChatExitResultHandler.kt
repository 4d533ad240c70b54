package calvabex

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.auth.model.ChatTalentsInfoData
import app.search2.AlertDialogFactory

import app.web.callback.DialogActionListener
import com.tellania.app.R
import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog
import app.ui.capture.ToastUtil

/**
 * Handles the result of the chat talent info fetch.
 * result code 1 → check trade state; if PROGRESS show error dialog, otherwise show confirm dialog with positive/negative buttons.
 * Any other result code → show a generic error toast.
 */
class ChatExitResultHandler(
    private val context: FragmentActivity,
    private val chatController: CalvabexChatLeaveDialog
) : Function1<ChatTalentsInfoData, Unit> {

    override fun invoke(item: ChatTalentsInfoData) {
        // Any result code other than 1 only shows an error toast, and no dialog appears.
        if (item.resultCode != 1) {
            val errorMsg = context.getString(R.string.error_502)
            ToastUtil.showToast(errorMsg, "text", context, errorMsg)
            return
        }
        // Outside "PROGRESS", leaving needs confirmation. OK goes to ChatConnectListener, and
        // Cancel goes to DialogActionListener mode 1.
        if (item.tradeStateCode != "PROGRESS") {
            val exitMessage = context.getString(R.string.gig_chat_exit2)
            val okText = context.getString(R.string.btn_ok)
            val cancelText = context.getString(R.string.btn_cancel)
            val okListener = ChatConnectListener(chatController)
            val cancelListener = DialogActionListener(chatController, 1)
            AlertDialog.Builder(context).apply {
                setMessage(exitMessage)
                setTitle(null)
                // Not cancelable, so one of the two buttons must be chosen.
                setCancelable(false)
                setPositiveButton(okText, okListener)
                setNegativeButton(cancelText, cancelListener)
                show()
            }
        } else {
            // During "PROGRESS", leaving is refused with an OK-only dialog.
            AlertDialogFactory(context)
                .createWithOk(context.getString(R.string.gig_chat_exit1),
                    DialogActionListener(chatController, 1))
        }
    }
}
