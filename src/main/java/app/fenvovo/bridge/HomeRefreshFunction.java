/*
 * Function0 that runs one of five deferred actions on a stored target chosen by kind, returning
 * the action's result or Unit. Kind 0 answers a Flutter method call after posting a RefreshEvent.
 * Kinds 1 to 3 forward to library calls or read a tracker's progress. Every other kind sets a
 * MutableState to false.
 */
package app.fenvovo.bridge;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeFileUtils;

import events.EventBus;
import app.search2.RefreshEvent;

import flow.EventStream;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.MutableState;

import app.compose.lazy.ProgressTracker;

import util.MapUtils;

public final class HomeRefreshFunction implements Function0 {
    public final int kind;
    public final Object target;

    public HomeRefreshFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MethodChannel.Result result = (MethodChannel.Result) target;
                    Log.d("FlutterChannelManager", "[refreshHome] \ud544\ud130 \uc815\ubcf4 \uac31\uc2e0 \uc131\uacf5");
                    EventStream<Object> stream = EventBus.stream;
                    // The event is posted before the channel is answered, so it has already gone
                    // out even if result.success throws.
                    EventBus.post(new RefreshEvent(0, false, 15));
                    Pair[] pairs = new Pair[2];
                    Boolean succeeded = Boolean.TRUE;
                    pairs[0] = new Pair<>("result", succeeded);
                    pairs[1] = new Pair<>("message", "Home refreshed successfully");
                    // The reply is a two-entry map in which result maps to true and message to a
                    // fixed success text.
                    result.success(MapUtils.mapOf(pairs));
                    return Unit.INSTANCE;
                }
            case 1:
                return BrazeFirebaseMessagingService.Companion.i((String) target);
            case 2:
                // Returns the value read from the tracker's progress field, not Unit.
                return ((ProgressTracker) target).progress.read();
            case 3:
                return BrazeFileUtils.g((File) target);
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
