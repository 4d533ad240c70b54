/*
 * Returns the result of one of four static Braze calls, chosen by an int set once in the
 * constructor. Each invoke repeats the chosen call.
 */
package app.braze.delegates;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeWebViewSupplier implements Function0 {
    public final int kind;

    public BrazeWebViewSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.o();
            case 1:
                return BrazeNotificationStyleFactory.Companion.d();
            case 2:
                return com.braze.storage.y_2.b();
            default:
                // Kind 3 and every other unmatched value, including negatives, land here.
                return BrazeWebViewClient.d();
        }
    }
}
