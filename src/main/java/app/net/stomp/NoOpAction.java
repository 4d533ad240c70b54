package app.net.stomp;

import stomp.StompConnection;
import dispatch.Dispatch;
import app.functions.Action2;

/**
 * run does nothing, and invoke only rejects a null argument.
 */
public final class NoOpAction implements Action2, Dispatch.Handler2 {
    @Override public void invoke(Object p) { ((StompConnection) p).getClass(); }

    @Override
    public void run() {}
}
