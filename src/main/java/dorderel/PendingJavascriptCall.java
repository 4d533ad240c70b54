/*
 * Captures one string and, on invoke, hands it to a Braze call for kind 0 or to
 * JavascriptInterfaceBase for any other kind, returning that call's result.
 */
package dorderel;

import com.braze.Braze;
import com.braze.ui.JavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class PendingJavascriptCall implements Function0 {
    public final int kind;
    public final String target;
    public PendingJavascriptCall(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // The constructor takes the string first and the kind second, the reverse of the
        // three-argument classes.
        switch (kind) {
            case 0: return Braze.O0(target);
            default: return JavascriptInterfaceBase.a(target);
        }
    }
}
