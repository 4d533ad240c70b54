/*
 * When run, reports a failed IntentSender launch back through a LifecycleHost launcher. It packs
 * the SendIntentException into an intent with the androidx activity-result INTENT_SENDER_REQUEST
 * action and SEND_INTENT_EXCEPTION extra, so the result side of that contract can find the error.
 */
package app.lifecycle.observer;

import android.content.Intent;
import android.content.IntentSender;

public final class IntentSenderErrorRunnable implements Runnable {
    public final LifecycleHost.IntentSenderLauncher launcher;

    public final int requestCode;

    public final IntentSender.SendIntentException sendException;

    public IntentSenderErrorRunnable(LifecycleHost.IntentSenderLauncher launcher, int requestCode, IntentSender.SendIntentException sendException) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.sendException = sendException;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendException);
        // Passes on the original request code, a result code of 0 and the error intent.
        launcher.launch(requestCode, 0, intent);
    }
}
