/*
 * Holds a string and a selector. Each invoke passes the string to one of four static calls and
 * returns whatever that call gives.
 */
package braze.lazy;

import com.braze.managers.a0_2;
import com.braze.support.DateTimeUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class StringArgUtilSupplier implements Function0 {
    public final int selector;
    public final String argument;

    public StringArgUtilSupplier(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 2 pick one call each; any other value, negatives included, goes to
        // a0_2.b.
        switch (this.selector) {
            case 0:
                return BackgroundInAppMessagePreparer.r(this.argument);
            case 1:
                return DateTimeUtils.b(this.argument);
            case 2:
                return com.braze.triggers.managers.b_2.c(this.argument);
            default:
                return a0_2.b(this.argument);
        }
    }
}
