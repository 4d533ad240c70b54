/*
 * Tracks STOMP heart-beat timing for a session: it records when the server last sent a heart-beat
 * and schedules the client's own heart-beat on the given scheduler. Each scheduled TaskRunnable of
 * kind 0 sends one beat and calls scheduleClientHeartbeat again, so beats repeat every
 * clientHeartbeatMs while the chain runs.
 */
package app.net.stomp;

import android.util.Log;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class HeartbeatMonitor {
    public transient long lastServerHeartbeat;

    public SessionHandle session;
    public int clientHeartbeatMs;
    public int serverHeartbeatMs;
    public transient Disposable heartbeatTask;
    /** Scheduler for the beats */
    public Scheduler scheduler;

    public final void onServerHeartbeat() {
        lastServerHeartbeat = System.currentTimeMillis();
        Log.d("b", "Aborted last check because server sent heart-beat on time ('" + lastServerHeartbeat + "'). So well-behaved :)");
    }

    public final void scheduleClientHeartbeat() {
        // A zero or negative interval, or a missing scheduler, turns client heart-beats off
        // without error.
        if (clientHeartbeatMs > 0 && scheduler != null) {
            Log.d("b", "Scheduling client heart-beat to be sent in " + clientHeartbeatMs + " ms");
            // Only the latest scheduled task is kept in heartbeatTask, since each run replaces it
            // with the next.
            heartbeatTask = scheduler.scheduleDirect(new TaskRunnable((Object) this, 0), clientHeartbeatMs, TimeUnit.MILLISECONDS);
        }
    }
}
