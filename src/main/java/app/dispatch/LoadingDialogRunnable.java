/*
 * Runs one deferred static call on the stored target: index 0 passes it to TnkLoadingDialog.a, and
 * any other index to FirebaseMessaging.h.
 */
package app.dispatch;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tnkfactory.ad.basic.TnkLoadingDialog;

public final class LoadingDialogRunnable implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ LoadingDialogRunnable(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target is cast per branch, so its type must agree with the index chosen at
        // construction.
        switch (this.index) {
            case 0:
                TnkLoadingDialog.a((TnkLoadingDialog) this.target);
                return;
            default:
                FirebaseMessaging.h((FirebaseMessaging) this.target);
                return;
        }
    }
}
