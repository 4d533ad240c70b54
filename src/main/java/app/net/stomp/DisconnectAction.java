/*
 * Serves as an Rx consumer that forwards each value to a UiActionFunction target, and as the
 * action run when a StompClient disconnects. On disconnect it completes the client's connection
 * and message subjects first and only then emits a CLOSED event on its event subject.
 */
package app.net.stomp;

import android.util.Log;

import app.frames.StompEvent;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.web.callback.UiActionFunction;

public final class DisconnectAction implements Action, Consumer {
    public final Object target;

    public DisconnectAction(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((UiActionFunction) this.target).invoke(value);
    }

    @Override
    public void run() {
        // The target must be a StompClient on this path, just as accept needs a UiActionFunction;
        // the wrong type fails the cast.
        StompClient stompClient = (StompClient) this.target;
        stompClient.getClass();
        Log.d("v", "Stomp disconnected");
        stompClient.connectionSubject().onComplete();
        stompClient.messageSubject().onComplete();
        stompClient.eventSubject.onNext(new StompEvent(StompEvent.StompEventType.CLOSED));
    }
}
