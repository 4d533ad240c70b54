/*
 * Dialog button handler that switches on kind. For 0, it casts the owner to the detail search
 * screen, dismisses the dialog and then opens a menu through Navigator. For any other value, it
 * opens the login screen with a LoginMoveData built from fixed arguments and dismisses afterwards.
 */
package app.codeselect;

import android.content.DialogInterface;

import androidx.fragment.app.u_2;

import com.tellania.app.ui.search.ActDetailSearch;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;

import app.navigation2.Navigator;

import app.ui.base.BaseWebActivity;

public final class ShowDialogListener implements DialogInterface.OnClickListener {
    public final u_2 owner;
    public final int kind;

    public ShowDialogListener(u_2 owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if kind 0 is paired with an owner of any
                // other type.
                BaseWebActivity target = (ActDetailSearch) this.owner;
                int currentTabIndex = ActDetailSearch.DEFAULT_INT;
                dialog.dismiss();
                Navigator.openMenu(target.getActivityContext(), null, 202, 124, null);
                return;
            }
            default: {
                u_2 this$0 = owner;
                // Unlike branch 0, navigation starts here before the dialog is dismissed.
                Navigator.openLogin(this$0, true, 0, false, new LoginMoveData(new LoginAfterMoveMenu(0, 620, false, null, "", null, null, null, 224), null), null, 108);
                dialog.dismiss();
                return;
            }
        }
    }
}
