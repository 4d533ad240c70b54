/*
 * Handles an error for the new-user screen by logging the Throwable through Logger2 and then
 * either cancelling or relaunching the screen. Mode 0 calls finishWithCanceled on the held
 * ActNewUser. Any other mode is passed to ActNewUser.Companion.launchForResult along with the
 * activity.
 */
package app.bridge2;

import com.tellania.app.ui.new_user.ActNewUser;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewUserErrorCallback implements Function1 {
    public final int mode;
    public final ActNewUser activity;

    public NewUserErrorCallback(int mode, ActNewUser actNewUser) {
        this.mode = mode;
        this.activity = actNewUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument must be a Throwable; any other type fails this cast before anything is
        // logged.
        Throwable error = (Throwable) arg;
        int cancelResultCode = ActNewUser.CANCEL_RESULT_CODE;
        int level = Logger2.DEFAULT_LEVEL;
        Logger2.printError("throwable :: " + error);
        int mode = this.mode;
        ActNewUser actNewUser = this.activity;
        if (mode == 0) {
            actNewUser.finishWithCanceled();
        } else {
            ActNewUser.Companion.launchForResult(mode, actNewUser);
        }
        return Unit.INSTANCE;
    }
}
