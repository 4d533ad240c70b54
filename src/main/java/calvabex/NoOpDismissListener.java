/*
 * Dialog click listener whose only effect is dismissing the clicked dialog. The button index is
 * ignored.
 */
package calvabex;

import android.content.DialogInterface;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
        dialog.dismiss();
    }
}
