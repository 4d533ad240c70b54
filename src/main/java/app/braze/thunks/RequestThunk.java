/*
 * Defers one of three static calls on a single String. Kind 0 goes to d_2.a, kind 1 to a_2.c and
 * any other kind to UserJavascriptInterfaceBase.e, and each result is returned unchanged.
 */
package app.braze.thunks;

import com.braze.requests.d_2;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class RequestThunk implements Function0 {
    public final int kind;
    public final String input;

    public RequestThunk(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return d_2.a(input);
            case 1:
                return com.braze.triggers.managers.a_2.c(input);
            default:
                return UserJavascriptInterfaceBase.e(input);
        }
    }
}
