/*
 * Button handler whose only effect is to dismiss the dialog. mode picks which class's static field
 * is read first: 0 picks FooterView, and any other value picks ActCalvabexChatRoom.
 */
package app.dialog;

import android.content.DialogInterface;

import com.tellania.app.ui.footer.FooterView;
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

public final class ModeDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ModeDismissListener(int mode) {
        this.mode = mode;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Each branch reads its owner's static field; the values are unused.
        switch (mode) {
            case 0:
                int footerValue = FooterView.INITIAL_VALUE;
                break;
            default:
                int chatRoomValue = ActCalvabexChatRoom.INITIAL_VALUE;
        }

        dialog.dismiss();
    }
}
