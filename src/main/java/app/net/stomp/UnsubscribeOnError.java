/*
 * Consumer that, on any value, unsubscribes the client from the stored destination and subscribes
 * the returned Completable with a LoggingObserver; SubscribeCallable pairs it with each SUBSCRIBE
 * send.
 */
package app.net.stomp;

import io.reactivex.rxjava3.functions.Consumer;
import app.observers.LoggingObserver;

public final class UnsubscribeOnError implements Consumer {
    public final StompClient client;
    public final String destination;

    public UnsubscribeOnError(StompClient stompClient, String destination) {
        this.client = stompClient;
        this.destination = destination;
    }

    @Override
    public final void accept(Object error) {
        StompClient stompClient = this.client;
        stompClient.unsubscribe(this.destination).subscribe(new LoggingObserver(1));
    }
}
