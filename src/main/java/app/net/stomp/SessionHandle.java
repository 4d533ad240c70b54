/*
 * Wraps one object as the target a heartbeat session refers to; the reference is fixed at
 * construction.
 */
package app.net.stomp;

/**
 * Missing from the first commit, written from its caller (TaskRunnable's heart-beat): what a
 * HeartbeatMonitor beats for; target is the StompClient whose writer sends the beat.
 */
public final class SessionHandle {
    public final Object target;

    public SessionHandle(Object target) {
        this.target = target;
    }
}
