/*
 * Defers a call to d0_2.a_2.j, passing the owner, request and refresh flag captured at
 * construction, and returns whatever that call returns.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

public final class CallbackFunction0 implements Function0 {
    public final d0_2.a_2 owner;
    public final y_2 request;
    public final boolean forceRefresh;

    public CallbackFunction0(d0_2.a_2 owner, y_2 request, boolean forceRefresh) {
        this.owner = owner;
        this.request = request;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        return d0_2.a_2.j(owner, request, forceRefresh);
    }
}
