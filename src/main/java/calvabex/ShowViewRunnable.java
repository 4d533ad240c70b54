/*
 * Runnable that makes a view clickable again, but only while its chat-room activity is still
 * alive.
 */
package calvabex;

import android.view.View;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

public final class ShowViewRunnable implements Runnable {
    public final ActCalvabexChatRoom chatRoom;

    public final View view;

    public ShowViewRunnable(ActCalvabexChatRoom chatRoom, View view) {
        this.chatRoom = chatRoom;
        this.view = view;
    }

    @Override
    public final void run() {
        int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
        // If this runs after the activity is no longer alive, the view is left untouched.
        if (this.chatRoom.isActivityAlive()) {
            this.view.setClickable(true);
        }
    }
}
