/*
 * Dismisses the popup first, then branches on the room state. A room in "PROGRESS" only gets the
 * gig_chat_exit1 message. Otherwise a confirm dialog appears whose OK hands the chat room to
 * LeaveRoomListener and whose cancel uses ModeDismissListener(1).
 */
package calvabex

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import app.dialog.ModeDismissListener
import app.search2.AlertDialogFactory
import com.tellania.app.R
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom

/**
 * Handles the chat exit menu item click in ActCalvabexChatRoom.
 */
class ChatExitClickListener(
    private val popupWindow: PopupWindow,
    private val chatRoom: ActCalvabexChatRoom
) : View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        // The match is exact and case-sensitive; any other value, including empty, leads to the
        // confirm dialog.
        if (chatRoom.viewModel.roomNotice == "PROGRESS") {
            AlertDialogFactory(chatRoom.activityContext).createMessage(
                chatRoom.activityContext.getString(R.string.gig_chat_exit1)
            )
        } else {
            val context = chatRoom.activityContext
            val message = chatRoom.activityContext.getString(R.string.gig_chat_exit2)
            val positiveText = chatRoom.activityContext.getString(R.string.btn_ok)
            val negativeText = chatRoom.activityContext.getString(R.string.btn_cancel)
            val positiveListener = LeaveRoomListener(chatRoom)
            val negativeListener = ModeDismissListener(1)
            AlertDialog.Builder(context)
                .apply {
                    setMessage(message)
                    setTitle(null)
                    // Back press and outside taps cannot close the dialog, so one of the two
                    // buttons must be chosen.
                    setCancelable(false)
                    setPositiveButton(positiveText, positiveListener)
                    setNegativeButton(negativeText, negativeListener)
                    show()
                }
        }
    }
}
