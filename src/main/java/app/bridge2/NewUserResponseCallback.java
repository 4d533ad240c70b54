/*
 * Reacts to a Retrofit Response for the new-user screen by either cancelling or relaunching
 * ActNewUser. The outcome turns on the stored mode alone, whatever the response holds.
 */
package app.bridge2;

import com.tellania.app.ui.new_user.ActNewUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class NewUserResponseCallback implements Function1 {
    public final int mode;
    public final ActNewUser activity;

    public NewUserResponseCallback(int mode, ActNewUser actNewUser) {
        this.mode = mode;
        this.activity = actNewUser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Response response = (Response) arg;
        int mode = this.mode;
        ActNewUser actNewUser = this.activity;
        // Mode 0 finishes the activity as cancelled; any other value relaunches it for a result
        // with that mode.
        if (mode == 0) {
            int cancelResultCode = ActNewUser.CANCEL_RESULT_CODE;
            actNewUser.finishWithCanceled();
        } else {
            ActNewUser.Companion.launchForResult(mode, actNewUser);
        }
        return Unit.INSTANCE;
    }
}
