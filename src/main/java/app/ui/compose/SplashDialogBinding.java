/*
 * Zero-argument action whose kind, set at construction, decides how the stored target is cast and
 * used: building a DismissEvent from a command's offset, passing a console message to a web chrome
 * client helper, invoking a Function0, or closing a resource handle.
 */
package app.ui.compose;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;

import events.DismissEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import resource.ResourceHandle;

public final class SplashDialogBinding implements Function0 {
    public final int kind;

    public final Object target;

    public SplashDialogBinding(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // A new event is built on every call from the offset value read at that
                    // moment.
                    long value = ((CommandScheme) target).offsetValue;
                    return new DismissEvent(value);
                }
            case 1:
                return BrazeWebViewActivity$createWebChromeClient$1.a((ConsoleMessage) target);
            case 2:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 2 closes the target, so such a kind paired with a target that
            // is not a ResourceHandle throws ClassCastException.
            default:
                ((ResourceHandle) target).close();
                return Unit.INSTANCE;
        }
    }
}
