/*
 * Handles two unrelated callbacks, chosen by entry point and kind. As an Rx consumer of kind 0 it
 * reacts to a StompClient's socket events: an open leads to writing a CONNECT frame and then
 * republishing the open event, a normal close leads to a reconnect, and an error close is
 * forwarded. Any other kind forwards the value to a ResponseHandler target. As an activity-result
 * callback it answers a pending WebView geolocation request once the requested permission is
 * granted.
 */
package app.net.stomp;

import android.util.Log;
import android.webkit.GeolocationPermissions;

import app.callback2.ResponseHandler;
import app.completable.DeferredSend;
import app.frames.ParsedMessage;
import app.frames.RecordEntry;
import app.frames.StompEvent;
import reactive.ResultCallback;
import io.reactivex.rxjava3.core.Completable;
import androidx.activity.result.ActivityResultCallback;
import app.search2.GeoLocationPermissionsData;
import app.util.Logger2;
import bridge.FrameWriteTask;
import bridge.FrameWriter;
import com.tellania.app.ui.common.ActCommonWebView;
import com.applovin.impl.StringConcatHelper;

import java.util.ArrayList;

public final class EventConsumer implements ResultCallback, ActivityResultCallback<Boolean> {
    /**
     * Selects the branch in accept and fixes the type the target must have.
     */
    public final int kind;
    public final Object target;

    public EventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                StompClient stompClient = (StompClient) this.target;
                StompEvent stompEvent = (StompEvent) value;
                // Branches by ordinal: 0 starts the CONNECT handshake, 1 reconnects, 2 forwards
                // the event; any other ordinal does nothing.
                int eventType = stompEvent.type.ordinal();
                if (eventType == 0) {
                    HeartbeatMonitor heartbeatMonitor = stompClient.heartbeat;
                    ArrayList arrayList = new ArrayList();
                    // Offers STOMP protocol versions 1.1 and 1.2 to the server.
                    arrayList.add(new RecordEntry("accept-version", "1.1,1.2"));
                    StringBuilder stringBuilder = new StringBuilder();
                    String heartBeat = StringConcatHelper.b(heartbeatMonitor.serverHeartbeatMs, ",0", stringBuilder);
                    // The heart-beat header value is built from the monitor's serverHeartbeatMs
                    // together with the ",0" suffix.
                    arrayList.add(new RecordEntry("heart-beat", heartBeat));
                    FrameWriter frameWriter = stompClient.writer;
                    // The CONNECT frame is compiled to its text form before it is handed to the
                    // writer.
                    String frame = new ParsedMessage("CONNECT", arrayList, null).compile();
                    FrameWriteTask frameWriteTask = new FrameWriteTask(0, frameWriter, frame);
                    Completable connectSend = new DeferredSend(frameWriteTask);
                    PublishOpenAction publishOpen = new PublishOpenAction(stompClient, stompEvent);
                    // Subscribing starts the deferred send; PublishOpenAction, wrapped as the
                    // callback, republishes this same open event on the client's event subject.
                    connectSend.subscribe(new app.callbacks.ResultCallback(publishOpen));
                }
                if (eventType == 1) {
                    Log.d("v", "Socket closed");
                    // A normal close is not passed to event subscribers; the client reconnects
                    // instead.
                    stompClient.reconnect();
                }
                if (eventType == 2) {
                    Log.d("v", "Socket closed with error");
                    // An error close is passed on unchanged, and no reconnect is started here.
                    stompClient.eventSubject.onNext(stompEvent);
                }
                break;
            default:
                ((ResponseHandler) this.target).invoke(value);
                break;
        }
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The target must be an ActCommonWebView holding the pending geolocation request in
        // jobEvent.
        ActCommonWebView activity = (ActCommonWebView) this.target;
        boolean isGranted = granted.booleanValue();
        int mode = ActCommonWebView.DEFAULT_MODE;
        int level = Logger2.DEFAULT_LEVEL;
        StringBuilder sb = new StringBuilder("ActivityResultContracts.RequestPermission() :: ");
        sb.append(isGranted);
        Logger2.printDebug(sb.toString());
        // Only a grant answers the stored request; a denial is just logged.
        if (isGranted) {
            GeoLocationPermissionsData data = activity.jobEvent;
            if (data != null) {
                GeolocationPermissions.Callback callback = data.getCallback();
                if (callback != null) {
                    // Grants the stored origin with retain false, so the WebView does not remember
                    // this decision.
                    callback.invoke(data.getOrigin(), true, false);
                }
            }
        }
    }
}
