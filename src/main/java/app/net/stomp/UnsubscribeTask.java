/*
 * Holds two objects whose meaning depends on the entry point. As a dispatch handler it connects
 * the given StompConnection using the listener and ConnectionOptions, and as an Rx action it
 * unsubscribes a StompClient from a destination string. The fields must fit the entry point used,
 * or the casts throw.
 */
package app.net.stomp;

import stomp.StompConnection;
import dispatch.Dispatch;
import io.reactivex.rxjava3.functions.Action;
import app.observers.LoggingObserver;
import clustering.ConnectionOptions;
import io.reactivex.rxjava3.core.Completable;

public final class UnsubscribeTask implements Action, Dispatch.Handler2 {
    public final Object listener;
    public final Object arg;

    public UnsubscribeTask(Object listener, Object arg) {
        this.listener = listener;
        this.arg = arg;
    }

    @Override
    public void invoke(Object p) {
        ((StompConnection) p).connect((StompConnection.Listener) listener, (ConnectionOptions) arg);
    }

    @Override
    public void run() {
        StompClient stompClient = (StompClient) listener;
        // Here listener must be the StompClient and arg its destination.
        Completable unsubscribe = stompClient.unsubscribe((String) arg);
        unsubscribe.subscribe(new LoggingObserver(1));
    }
}
