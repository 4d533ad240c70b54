/*
 * Dialog button callback that opens login through Navigator. It uses the captured activity as the
 * context and passes LoginMoveData wrapping a fixed LoginAfterMoveMenu, whose second argument is
 * 106.
 */
package app.interest;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;
import app.navigation2.Navigator;

/**
 * Dialog button handler: opens login with move-after-login data, then dismisses the dialog.
 *
 * @see LoginAfterMoveMenu
 */
public final class ShowDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public ShowDialogClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface item, int position) {
        LoginAfterMoveMenu menu = new LoginAfterMoveMenu(
                0, 106, false, null, "", null, "", null);
        Navigator.INSTANCE.openLogin(activity, true, 0, false, new LoginMoveData(menu, null),
                "", false);
        // The dialog is dismissed after openLogin returns, so it stays up during the navigation
        // call.
        item.dismiss();
    }
}
