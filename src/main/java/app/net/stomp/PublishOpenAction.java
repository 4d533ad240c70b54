/*
 * Action that republishes a stored STOMP event on the client's eventSubject when run;
 * EventConsumer subscribes it to the CONNECT frame send for the open event.
 */
package app.net.stomp;

import android.util.Log;

import app.frames.StompEvent;
import io.reactivex.rxjava3.functions.Action;

public final class PublishOpenAction implements Action {
    public final StompClient client;
    public final StompEvent event;

    public PublishOpenAction(StompClient stompClient, StompEvent stompEvent) {
        this.client = stompClient;
        this.event = stompEvent;
    }

    @Override
    public final void run() {
        StompClient stompClient = this.client;
        stompClient.getClass();
        Log.d("v", "Publish open");
        stompClient.eventSubject.onNext(this.event);
    }
}
