/*
 * Holds an untyped argument and a case number. On invoke, casts the argument to a String for case
 * 0, or to the type the default branch expects, and passes it on.
 */
package app.deferred;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class StyleStringSupplier implements Function0 {
    public final int caseIndex;
    /**
     * If its runtime type does not match the chosen case, the cast throws ClassCastException when
     * invoke runs, not when the object is built.
     */
    public final Object arg;

    public StyleStringSupplier(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.n((String) this.arg);
            default:
                return com.braze.managers.y_2.b((com.braze.models.dust.e_2) this.arg);
        }
    }
}
