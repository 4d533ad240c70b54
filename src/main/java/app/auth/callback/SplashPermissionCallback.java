/*
 * Serves three callback roles over one stored payload. As an activity-result callback it takes the
 * splash screen's notification-permission answer, logs it, marks the check as done in the view
 * model and continues with chkDSaver. As a consumer it forwards each value to the payload as a
 * function, and its d method sets the payload string on the given scope. The payload's type must
 * match whichever role the instance is used in.
 */
package app.auth.callback;

import com.tellania.app.ui.new_user.ActNewUser;
import com.tellania.app.ui.splash.ActSplash;

import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultCallback;
import app.bridge2.NewUserResponseCallback;
import app.util.Logger2;

import io.sentry.r2_2;

public final class SplashPermissionCallback implements ActivityResultCallback<Boolean>, g00.RxConsumer<Object>, r2_2 {
    public final int caseIndex;
    public final Object payload;

    public SplashPermissionCallback(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public void accept(Object value) {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            // Index 1 expects a NewUserResponseCallback; every other index, 3 included, invokes
            // the payload as a Function1 with the same value.
            case 1:
                NewUserResponseCallback callback = (NewUserResponseCallback) payload;
                int cancelResultCode = ActNewUser.CANCEL_RESULT_CODE;
                callback.invoke(value);
                return;
            case 3:
                ((Function1) payload).invoke(value);
                return;
            default:
                ((Function1) payload).invoke(value);
        }
    }

    @Override
    public void d(io.sentry.p0_2 scope) {
        scope.r((String) payload);
    }

    @Override
    public void onActivityResult(Boolean value) {
        ActSplash splash = (ActSplash) payload;
        boolean granted = (Boolean) value;
        int noResult = ActSplash.NO_RESULT;
        int level = Logger2.DEFAULT_LEVEL;
        Logger2.printDebug("postNotiPermissionLauncher :: " + granted);
        // The permission is marked as checked before chkDSaver runs, whether it was granted
        // or not.
        splash.getActivityContext().getViewModel().notificationPermissionChecked = true;
        splash.chkDSaver();
    }
}
