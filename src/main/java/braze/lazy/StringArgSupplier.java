/*
 * Holds a string and a selector. Each invoke hands the string to one of four static calls and
 * returns that call's result.
 */
package braze.lazy;

import com.braze.support.BrazeLogger;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class StringArgSupplier implements Function0 {
    public final int selector;
    public final String argument;

    public StringArgSupplier(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0, 1 and 2 each pick one call; any other value, negatives included, goes to
        // UserJavascriptInterfaceBase.y.
        switch (this.selector) {
            case 0:
                return BackgroundInAppMessagePreparer.d(this.argument);
            case 1:
                return BrazeLogger.c(this.argument);
            case 2:
                return com.braze.triggers.managers.a_2.a(this.argument);
            default:
                return UserJavascriptInterfaceBase.y(this.argument);
        }
    }
}
