/*
 * Runnable whose action depends on kind: 0 increments the match-status request counter on a
 * MatchStatusController, logs the new count and issues another request; any other kind passes
 * target to k_2.a.
 */
package app.tellania.albamonz;

import com.naver.gfpsdk.internal.h1_2;

import app.util.Logger2;

public final class CounterTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public CounterTaskRunnable(Object o, int kind) { this.kind = kind; this.target = o; }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // For kind 0, target must be a MatchStatusController, or this cast throws
                // ClassCastException.
                MatchStatusController controller = (MatchStatusController) this.target;
                controller.requireMatchStatusCount++;
                Logger2.debug("reqRequireMatchStatusCount :: " + controller.requireMatchStatusCount);
                controller.requestRequireMatchStatus();
                break;
            }
            default: com.naver.gfpsdk.internal.mediation.nda.k_2.a((h1_2.d_2) this.target); break;
        }
    }
}
