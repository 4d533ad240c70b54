/*
 * Dialog click listener that dismisses the dialog and then finishes the chat-room activity it was
 * built with.
 */
package calvabex;

import android.content.DialogInterface;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

public final class CloseRoomListener implements DialogInterface.OnClickListener {
    public final ActCalvabexChatRoom chatRoom;

    public CloseRoomListener(ActCalvabexChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
        // The dialog is dismissed before the activity is finished.
        dialog.dismiss();
        this.chatRoom.finish();
    }
}
