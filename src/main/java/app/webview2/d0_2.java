/*
 * Extends b0_2 with a setter that stores a value from any thread and hands the dispatch runnable
 * to a main-thread handler. It relies on fields inherited from b0_2: the lock a, the pending slot
 * f, which is compared against the sentinel b0_2.k, and the runnable j.
 */
package app.webview2;

import android.os.Looper;

import executor.MainThreadExecutor;
import executor.TaskExecutors;

public class d0_2<T> extends b0_2<T> {
    public d0_2() {
    }

    public final void k(T value) {
        boolean postTask;
        synchronized (this.a) {
            // Only schedule a dispatch if no earlier value is still pending.
            if (this.f == b0_2.k) {
                postTask = true;
            } else {
                postTask = false;
            }
            // The value is always stored. While the slot holds something other than the sentinel,
            // later calls only replace the pending value and do not post again.
            this.f = value;
        }
        if (!postTask) {
            return;
        }
        TaskExecutors executors = TaskExecutors.getInstance();
        Runnable runnable = this.j;
        MainThreadExecutor mainExecutor = executors.delegate;
        // Lazily create the main-thread handler.
        if (mainExecutor.mainHandler == null) {
            Object lock = mainExecutor.lock;
            synchronized (lock) {
                // The handler is checked a second time under the lock, so two threads that race
                // here create only one handler.
                if (mainExecutor.mainHandler == null) {
                    mainExecutor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainExecutor.mainHandler.post(runnable);
    }

    public d0_2(Object initialValue) {
        super(initialValue);
    }
}
