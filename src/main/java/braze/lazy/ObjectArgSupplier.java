/*
 * A Kotlin supplier that holds one argument and a selector, and on each invoke passes the argument
 * to one of three static calls.
 */
package braze.lazy;

import com.braze.managers.z_2;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ObjectArgSupplier implements Function0 {
    public final int selector;
    public final Object argument;

    public ObjectArgSupplier(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 cast the argument to String, and any other value casts it to List. A
        // mismatched type fails with ClassCastException at invoke time, not at construction.
        switch (this.selector) {
            case 0:
                return BackgroundInAppMessagePreparer.l((String) this.argument);
            case 1:
                return com.braze.triggers.managers.b_2.b((String) this.argument);
            default:
                return z_2.a((List) this.argument);
        }
    }
}
