/*
 * Callable that builds the subscribe step for one destination of a StompClient when it is called.
 * It creates the client's destination-to-id map on first use and refuses a destination that
 * already has an id. Otherwise it records a fresh random id and sends a SUBSCRIBE frame with id,
 * destination and ack headers. The send is wrapped together with an UnsubscribeOnError for the
 * same destination and the IO scheduler.
 */
package app.net.stomp;

import android.util.Log;

import app.completable.EmptyResult;
import app.completable.SubscribeObservable;
import app.frames.ParsedMessage;
import app.frames.RecordEntry;
import app.internal.Schedulers;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscribeCallable implements Callable {
    public final StompClient client;
    public final String destination;

    public SubscribeCallable(StompClient stompClient, String str) {
        this.client = stompClient;
        this.destination = str;
    }

    @Override
    public final Object call() {
        Object single;
        StompClient stompClient = this.client;
        stompClient.getClass();
        String uuid = UUID.randomUUID().toString();
        // The map is created lazily, on the first subscribe.
        if (stompClient.subscriptionIds == null) {
            stompClient.subscriptionIds = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, String> concurrentHashMap = stompClient.subscriptionIds;
        String str = this.destination;
        // A repeated destination yields EmptyResult and sends nothing, so each destination holds
        // at most one id.
        if (concurrentHashMap.containsKey(str)) {
            single = EmptyResult.INSTANCE;
            Log.d("v", "Attempted to subscribe to already-subscribed path!");
        } else {
            // The id is stored before the frame is built, so a second call for this destination is
            // refused from this point on.
            stompClient.subscriptionIds.put(str, uuid);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new RecordEntry("id", uuid));
            arrayList.add(new RecordEntry("destination", str));
            // With ack set to auto, the client sends no ACK frames for this subscription.
            arrayList.add(new RecordEntry("ack", "auto"));
            single = new SubscribeObservable(stompClient.send(new ParsedMessage("SUBSCRIBE", arrayList, null)), new UnsubscribeOnError(stompClient, str), Schedulers.IO);
        }
        return single;
    }
}
