/*
 * Rx action that does nothing, and also a dispatch handler that only casts and null-checks its
 * StompConnection.
 */
package app.net.stomp;

import stomp.StompConnection;
import dispatch.Dispatch;
import io.reactivex.rxjava3.functions.Action;

public final class NoOpAction implements Action, Dispatch.Handler2 {
    @Override public void invoke(Object p) { ((StompConnection) p).getClass(); }

    @Override
    public void run() {}
}
