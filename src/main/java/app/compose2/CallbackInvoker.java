/*
 * Zero-argument action that, when invoked, passes the stored text to the one-argument callback and
 * returns Unit, deferring a text-taking callback until later.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final String text;
    public final Function1 callback;

    public CallbackInvoker(String text, Function1 callback) {
        this.callback = callback;
        this.text = text;
    }
    public final Object invoke() {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
    }
}
