/*
 * Casts any object to TopicsManager; as a dispatch handler it only casts and null-checks its
 * StompConnection argument.
 */
package app.ads.topics;

import android.adservices.topics.TopicsManager;

import stomp.StompConnection;
import dispatch.Dispatch;

public final class TopicsManagerCast implements Dispatch.Handler2 {
    public static TopicsManager toTopicsManager(Object p) { return (TopicsManager) p; }

    @Override public void invoke(Object p) { ((StompConnection) p).getClass(); }
}
