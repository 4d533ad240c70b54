/*
 * Deletes one chat message after the user confirms: it dismisses the dialog, removes the entry
 * from the view model's list and asks the view model to delete that message by its id.
 */
package calvabex;

import android.content.DialogInterface;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.model.ChatMessageItem;

import app.calvabex.chat.CalvabexChatRoomViewModel;

public final class DeleteItemListener implements DialogInterface.OnClickListener {
    public final ActCalvabexChatRoom chatRoom;

    public final int position;

    public DeleteItemListener(ActCalvabexChatRoom chatRoom, int position) {
        this.chatRoom = chatRoom;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
        dialog.dismiss();
        CalvabexChatRoomViewModel viewModel = this.chatRoom.getViewModel();
        CopyOnWriteArrayList<ChatMessageItem> list = viewModel.getMessageList().getValue();
        // If the list has not been set yet, nothing is removed and no delete is sent.
        if (list != null) {
            int position = this.position;
            // The id is read before removal because after remove the same position holds the next
            // message. The position must still be in range, otherwise get throws.
            String id = list.get(position).getId();
            list.remove(position);
            // The list is changed in place, so the view model is told to refresh before the delete
            // for that id is issued.
            viewModel.refreshMessageList();
            CalvabexChatRoomViewModel.deleteMessage(viewModel, id);
        }
    }
}
