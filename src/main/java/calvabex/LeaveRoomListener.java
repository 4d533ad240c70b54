/*
 * Asks the chat hub to leave the current group after the user confirms. The dialog is dismissed
 * first, then a LeaveAsync call is sent through the view model's socket, and the disposable it
 * returns is kept by the view model.
 */
package calvabex;

import android.content.DialogInterface;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

import quaribex.QuariBexManager;

import app.auth.model.PayloadData;

import app.calvabex.chat.CalvabexChatRoomViewModel;

public final class LeaveRoomListener implements DialogInterface.OnClickListener {
    public final ActCalvabexChatRoom chatRoom;

    public LeaveRoomListener(ActCalvabexChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
        dialog.dismiss();
        ActCalvabexChatRoom chatRoom = this.chatRoom;
        CalvabexChatRoomViewModel viewModel = chatRoom.getViewModel();
        // ChatRoomCallback receives the hub's reply on behalf of this activity.
        ChatRoomCallback callback = new ChatRoomCallback(chatRoom);
        // The socket can be absent. In that case no call is sent and null is passed to
        // addDisposable.
        QuariBexManager quariBexManager = viewModel.getChatSocket();
        // The payload carries only the group id. Its six other fields are null.
        viewModel.addDisposable(quariBexManager != null
                ? quariBexManager.invokeRemote("LeaveAsync", new PayloadData(viewModel.getGroupId(), null, null, null, null, null, null), callback)
                : null);
    }
}
