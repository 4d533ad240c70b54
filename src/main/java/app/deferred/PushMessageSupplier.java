/*
 * Holds one untyped argument and a case number. On invoke, casts the argument and hands it to one
 * of two static calls.
 */
package app.deferred;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tnkfactory.ad.AdListViewImpl;

import kotlin.jvm.functions.Function0;

public final class PushMessageSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Must be a RemoteMessage for case 0 and an AdListViewImpl for any other case. Otherwise the
     * cast in invoke throws ClassCastException.
     */
    public final Object arg;

    public PushMessageSupplier(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.g((RemoteMessage) this.arg);
            default:
                return AdListViewImpl.b((AdListViewImpl) this.arg);
        }
    }
}
