package calvabex

import android.content.DialogInterface
import app.auth.model.CustomItem
import app.calvabex.chat.CalvabexChatRoomViewModel
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom
import com.google.gson.Gson
import java.io.File
import java.util.Locale

/**
 * OnClickListener for the dialog shown when a failed chat message is tapped.
 *
 * When the user confirms, it re-sends the failed message (text or image).
 */
class FailedMessageRetryListener(
    private val chatRoom: ActCalvabexChatRoom,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = chatRoom.viewModel

        // With no message list loaded there is nothing to retry.
        val messages = viewModel.messageList.value ?: return
        // position must still point at the failed message. If the list has shrunk, this throws.
        val failedMessage = messages[position]
        val msgType = failedMessage.type

        // Only type 0 (text) and type 2 (image) are retried. Other types do nothing.
        if (msgType == 0) {
            // Text message: re-send text
            viewModel.sendTextMessage(failedMessage, failedMessage.text.orEmpty())
        } else if (msgType == 2) {
            // Image message: try imageFile first, then parse customData
            var imageFile: File? = failedMessage.imageFile

            // Unreadable customData falls back to an empty CustomItem, which leaves imageFile
            // null.
            if (imageFile == null && failedMessage.customData.orEmpty().isNotEmpty()) {
                val customItem = try {
                    Gson().fromJson(
                        failedMessage.customData,
                        CustomItem::class.java
                    ) ?: CustomItem()
                } catch (e: Exception) {
                    CustomItem()
                }
                val lower = customItem.thumbUrl?.lowercase(Locale.getDefault()) ?: ""
                // The prefix check ignores case. The path is what follows the first 5 characters,
                // e.g. "file:/a/b.jpg" becomes "/a/b.jpg".
                if (lower.startsWith("file:")) {
                    imageFile = File(customItem.thumbUrl?.substring(5) ?: "")
                }
            }

            if (imageFile != null && imageFile.exists()) {
                viewModel.sendImage(failedMessage, imageFile)
            } else {
                // File gone – remove the failed message from list
                val msgId = messages[position].id
                messages.removeAt(position)
                viewModel.refreshMessageList()
                viewModel.markMessageRead(msgId)
            }
        }
    }
}
