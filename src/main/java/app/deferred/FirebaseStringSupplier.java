/*
 * Captures a string and a case number, then on invoke passes that same string to one of two static
 * calls.
 */
package app.deferred;

import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class FirebaseStringSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Stored as given with no null check, so the called method receives exactly what the
     * constructor got.
     */
    public final String arg;

    public FirebaseStringSupplier(String arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.l(this.arg);
            // Any index other than 0 takes this branch.
            default:
                return com.braze.storage.p_2.f(this.arg);
        }
    }
}
