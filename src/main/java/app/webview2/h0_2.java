/*
 * A Runnable that either sends pause and stop events to a lifecycle registry or puts a cluster
 * rendering task back on its queue, chosen by the case index. The first case reads the owner's
 * counters when it runs, so the outcome depends on their values at that moment rather than when
 * the runnable was posted.
 */
package app.webview2;

import clustering.ClusterRenderTask;
import clustering.ClusterRenderer;

public final class h0_2 implements Runnable {
    public final int Z;
    public final Object a0;

    public h0_2(Object target, int caseIndex) {
        this.Z = caseIndex;
        this.a0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.Z;
        Object target = this.a0;
        switch (caseIndex) {
            case 0:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                LifecycleRegistry lifecycleRegistry = owner.e0;
                int resumedCount = owner.a0;
                // A zero a0 count sets b0 and sends ON_PAUSE.
                if (resumedCount == 0) {
                    owner.b0 = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent, and c0 set, only when Z is also 0 and b0 is true, whether b0
                // was set just now or earlier.
                if (owner.Z == 0 && owner.b0) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.c0 = true;
                    return;
                }
                return;
            default:
                ClusterRenderTask task = (ClusterRenderTask) target;
                // A cancelled task is dropped. Otherwise it is put back on its own task queue.
                if (!task.cancelled) {
                    ClusterRenderer.ClusterTaskQueue taskQueue = task.taskQueue;
                    taskQueue.enqueue(task);
                    return;
                }
                return;
        }
    }
}
