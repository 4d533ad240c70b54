/*
 * Stores a string and a case number. On invoke, passes that string to one of three static calls
 * chosen by the number.
 */
package app.deferred;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class StringImageSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Passed unchanged to whichever call runs, so a null stored here reaches that call as null.
     */
    public final String arg;

    public StringImageSupplier(String arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationActionUtils.j(this.arg);
            case 1:
                return BrazeImageUtils.p(this.arg);
            // Any index other than 0 or 1 passes the string here.
            default:
                return com.braze.configuration.e_2.c(this.arg);
        }
    }
}
