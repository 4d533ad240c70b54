/*
 * Holds a String and, when invoked, forwards it to BrazeNotificationUtils.T for kind 0 or to
 * UserJavascriptInterfaceBase.p for any other kind, returning that call's result.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class StringCallThunk implements Function0 {
    public final int kind;
    /**
     * Passed on as stored; a null text reaches the chosen call unchanged.
     */
    public final String text;

    public StringCallThunk(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.T(text);
            default:
                return UserJavascriptInterfaceBase.p(text);
        }
    }
}
