/*
 * Deferred navigation step that, when invoked, opens the login screen with a LoginAfterMoveMenu
 * built from the stored position, url and label. AlbaToolsApplyListener creates it and hands it to
 * requestLogoutMsa, so when it runs depends on that method.
 */
package app.dialog;

import android.app.Activity;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;
import app.navigation2.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAlbaToolsAction implements Function0 {

    public final String url;

    public final String label;

    public final Activity activity;

    public final int position;

    public OpenAlbaToolsAction(Activity activity, int position, String url, String label) {

        this.activity = activity;
        this.position = position;
        this.url = url;
        this.label = label;
    }

    public final Object invoke() {
        Integer defaultIndex = -1;
        int position = this.position;
        String url = this.url;
        String label = this.label;
        // label fills the slot that AlbaToolsRequestListener fills with the item title, and
        // position goes both into the menu and to openLogin.
        LoginAfterMoveMenu menu = new LoginAfterMoveMenu(position, defaultIndex, false, "", url, null, label, null);
        LoginMoveData moveData = new LoginMoveData(menu, null);
        Navigator.openLogin(
                this.activity,
                true,
                position,
                false,
                moveData,
                "",
                false);

        return Unit.INSTANCE;
    }
}
