/*
 * An error callback that ignores the Throwable itself and runs the fallback only while the
 * connection session has not finished.
 */
package app.callback2;

import app.compose.lambdas.Connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {

    public final Connection session;
    public final Function0 fallback;

    public ErrorCallback(Connection session, Function0 fallback) {
        this.session = session;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        // Once the session reports finished, the error is dropped and nothing runs.
        if (!session.isFinished()) {
            fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
