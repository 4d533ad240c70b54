/*
 * A no-argument function that returns the result of one of four static calls. The selector given
 * at construction picks the call, and since the field is final, that choice never changes for the
 * instance.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class DismissCallbackSupplierA implements Function0 {
    /**
     * 0, 1 and 2 pick their cases, and any other value runs the default.
     */
    public final int selector;

    public DismissCallbackSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 1: return BackgroundInAppMessagePreparer.e();
            case 2: return Braze.Companion.c();
            default: return com.braze.triggers.managers.a_2.a();
        }
    }
}
