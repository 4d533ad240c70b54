/*
 * Runs one of seven actions on boundArg, chosen by switchCase, and returns the action's result.
 * Case 3 returns Unit instead. boundArg's expected type differs per branch, from Context to String
 * to a login activity.
 */
package app.dispatch;

import android.content.Context;

import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.events.BrazeUserChangeEvent;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.tnkfactory.ad.basic.TnkAdMyMenu;

import app.compose.lazy.ProgressTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiArgAction implements Function0 {

    /**
     * Codes 0 to 5 have their own branches. 6 and any other value run the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public MultiArgAction(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            // boundArg is treated as a Context here.
            case 0: return TnkAdMyMenu.a((Context) boundArg);
            case 1: return BrazeInAppMessageManager.z((BrazeUserChangeEvent) boundArg);
            case 2: return BrazeFirebaseMessagingService.Companion.e((String) boundArg);
            case 3: {
                // The call's own result is not returned. Unit is returned after finishWithResult
                // completes.
                ActLoginExecution.finishWithResult((ActLoginExecution) boundArg, false, -1, null, 28);
                return Unit.INSTANCE;
            }
            // Reads the tracker's current progress at invoke time, so successive calls can return
            // different values.
            case 4: return ((ProgressTracker) boundArg).progress.current();
            case 5: return BrazeGeofenceManager.n((BrazeGeofence) boundArg);
            case 6:
            default: return com.braze.managers.r_2.c((com.braze.models.l_2) boundArg);
        }
    }
}
