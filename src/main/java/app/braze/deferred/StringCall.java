/*
 * Holds one String for a deferred static call. invoke() routes it by kind to one of three targets
 * and returns the result. Every kind from 2 upward, or below 0, uses
 * BrazeWebViewActivity$createWebViewClient$1.a.
 */
package app.braze.deferred;

import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;

import kotlin.jvm.functions.Function0;

public final class StringCall implements Function0 {
    public final int kind;
    public final String value;

    public StringCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b(value);
            case 1:
                return com.braze.storage.v_2.a(value);
            default:
                return BrazeWebViewActivity$createWebViewClient$1.a(value);
        }
    }
}
