/*
 * Picks one of four providers by kind and returns its value each time it is invoked. Kind 0
 * returns the static DefaultHolder instance as it is when read. The rest return static calls, and
 * any kind above 2 takes the default.
 */
package app.compose.lambdas;

import app.compose.defaults.DefaultHolder;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class ProviderThunk implements Function0 {
    public final /* synthetic */ int kind;

    public ProviderThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultHolder.instance;
            case 1:
                return BrazeNotificationStyleFactory.Companion.m();
            case 2:
                return com.braze.requests.framework.d_2.a();
            default:
                return Braze.Companion.a();
        }
    }
}
