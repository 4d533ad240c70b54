package calvabex;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;

import app.ui.base.BaseWebActivity;

import app.navigation2.Navigator;

/**
 * Dialog click listener whose {@code mode} picks the action.
 *
 * mode 0: dismiss the dialog and finish the chat-room activity.
 * mode 1: open the login screen with a {@link LoginAfterMoveMenu} as the
 *         post-login destination, then dismiss the dialog.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final FragmentActivity fragment;

    public ActionDialogListener(FragmentActivity fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only mode 0 finishes the room. Every other value takes the login branch.
        switch (this.mode) {
            case 0:
                {
                    // Mode 0 requires the activity to be an ActCalvabexChatRoom, or this cast
                    // throws.
                    BaseWebActivity actCalvabexChatRoom = (ActCalvabexChatRoom) this.fragment;
                    int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
                    dialog.dismiss();
                    // Finishes the activity returned by getActivityContext, not this field
                    // directly.
                    actCalvabexChatRoom.getActivityContext().finish();
                    return;
                }
            default:
                {
                    // Only 106 and an empty string are set explicitly. The remaining arguments are
                    // left null, false or zero.
                    LoginAfterMoveMenu loginAfterMoveMenu = new LoginAfterMoveMenu(0, Integer.valueOf(106), false, null, "", null, "", null);
                    LoginMoveData loginMoveData = new LoginMoveData(loginAfterMoveMenu, null);
                    // The login screen is opened before the dialog is dismissed.
                    Navigator.openLogin(this.fragment, true, 0, false, loginMoveData, "", false);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
