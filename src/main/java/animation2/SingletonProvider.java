/*
 * Creates or fetches one object per call, picked by classId. Id 0 builds a StateObserver over a
 * new MapFragmentBase and starts it. Ids 1, 2 and all others return
 * BrazeNotificationPayload.Companion.h, b_2.b and s_2.a.
 */
package animation2;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

import snapshots.StateObserver;

public final class SingletonProvider implements Function0 {
    public final int classId;

    public SingletonProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                StateObserver observer = new StateObserver(new MapFragmentBase(0));
                // The observer is started before it is returned, so the caller receives it already
                // running.
                observer.start();
                return observer;
            case 1:
                return BrazeNotificationPayload.Companion.h();
            case 2:
                return com.braze.storage.b_2.b();
            default:
                return com.braze.support.s_2.a();
        }
    }
}
