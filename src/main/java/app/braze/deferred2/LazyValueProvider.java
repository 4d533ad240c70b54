/*
 * Defers a lookup keyed by the stored time value until invoke is called; kind 0 sends it to f_2.c,
 * and every other kind sends it to r_2.a.
 */
package app.braze.deferred2;

import com.braze.dispatch.f_2;
import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final long timeMillis;

    /**
     * The time value comes before kind here, the reverse of the field order.
     */
    public LazyValueProvider(long timeMillis, int kind) {
        this.kind = kind;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return f_2.c(this.timeMillis);
            default:
                return r_2.a(this.timeMillis);
        }
    }
}
