/*
 * Handles a failure for the new-user screen without logging. Mode 0 cancels the held ActNewUser
 * through finishWithCanceled, while any other mode relaunches it with launchForResult, passing the
 * mode on.
 */
package app.bridge2;

import com.tellania.app.ui.new_user.ActNewUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewUserFailureCallback implements Function1 {
    public final int mode;
    public final ActNewUser activity;

    public NewUserFailureCallback(int mode, ActNewUser actNewUser) {
        this.mode = mode;
        this.activity = actNewUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        int mode = this.mode;
        ActNewUser actNewUser = this.activity;
        // Mode 0 is the only value that cancels; every other value, negatives included,
        // relaunches.
        if (mode == 0) {
            int cancelResultCode = ActNewUser.CANCEL_RESULT_CODE;
            actNewUser.finishWithCanceled();
        } else {
            ActNewUser.Companion.launchForResult(mode, actNewUser);
        }
        // Returns Unit.INSTANCE, the Kotlin unit value that Function1 callers expect from a
        // callback with no result.
        return Unit.INSTANCE;
    }
}
