/*
 * Handed to QuariBexManager as a ResultCallback holding the room screen: onComplete finishes that
 * activity, onError only logs.
 */
package calvabex;

import android.util.Log;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

import quaribex.QuariBexManager;

/**
 * Missing from the first commit, written from its caller (LeaveRoomListener): receives the chat
 * hub's reply to the chat room's LeaveAsync call. Once the hub has let the member leave, the room
 * screen closes; a failed leave keeps it open.
 */
public final class CodeService implements QuariBexManager.ResultCallback {
    public final ActCalvabexChatRoom chatRoom;

    public CodeService(ActCalvabexChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public void onComplete() {
        chatRoom.finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // The error is logged under the tag CodeService with its stack trace; the room stays open
        // and nothing retries.
        Log.e("CodeService", "LeaveAsync failed", throwable);
    }
}
