/*
 * Supplier whose kind decides what each call returns: kind 0 creates a new MutableStateHolder
 * every time, kinds 1 to 3 return the result of a library helper, and any other value, negative
 * ones included, goes to the default helper.
 */
package app.ui.compose;

import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableStateHolder();
            case 1:
                return DefaultInAppMessageViewWrapper.v();
            case 2:
                return com.braze.dispatch.g_2.a();
            case 3:
                return BrazeWebViewClient.c();
            default:
                return com.braze.managers.s0_2.b();
        }
    }
}
