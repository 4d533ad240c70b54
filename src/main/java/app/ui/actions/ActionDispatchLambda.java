/*
 * Zero-argument callback whose work depends on kind. Kind 0 calls
 * SetPushNotificationSubscriptionStep.a with the target cast to StepData. Kind 1 posts a
 * ShutterAnimation for an ActInterestCorpMap activity to the main looper. Any other kind calls
 * TnkWebEventActivity.b on the target.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import analytics.ShutterAnimation;

import com.tellania.app.ui.map.ActInterestCorpMap;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.tnkfactory.ad.TnkWebEventActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatchLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SetPushNotificationSubscriptionStep.a((StepData) target);
            case 1:
                // The runnable is posted with a 500 ms delay and invoke returns at once. The
                // Handler queue keeps the activity referenced until the runnable runs.
                ActInterestCorpMap activity = (ActInterestCorpMap) target;
                // Runs the follow-up on the main thread after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new ShutterAnimation(activity, 2), 500L);
                // Kind 1 always returns Unit, because the real work happens later on the main
                // thread.
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here and returns what TnkWebEventActivity.b
                // returns.
                return TnkWebEventActivity.b((TnkWebEventActivity) target);
        }
    }
}
