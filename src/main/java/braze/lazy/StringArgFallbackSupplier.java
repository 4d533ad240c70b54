/*
 * Holds a string and a selector and, on each invoke, passes the string to one of two static calls
 * and returns the result.
 */
package braze.lazy;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class StringArgFallbackSupplier implements Function0 {
    public final int selector;
    public final String argument;

    public StringArgFallbackSupplier(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only selector 0 picks BackgroundInAppMessagePreparer.p; every other value goes to b_2.e.
        switch (this.selector) {
            case 0:
                return BackgroundInAppMessagePreparer.p(this.argument);
            default:
                return com.braze.triggers.managers.b_2.e(this.argument);
        }
    }
}
