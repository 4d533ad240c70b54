// Stand-in for Google's datatransport runtime WorkInitializer (transport-runtime is not served
// here), under the member names the tree's merged lambdas use: dispatcher is its synchronization
// guard (post runs a critical section), models its event store (list gives the active transport
// contexts), registry its work scheduler (schedule(context, attempt)). Nothing is uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WorkInitializer {
    public static final class Guard {
        public synchronized <T> T post(Callable<T> section) {
            try {
                return section.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static final class Store {
        public final List<Object> activeContexts = new ArrayList<>();

        public List<Object> list() {
            return new ArrayList<>(activeContexts);
        }
    }

    public static final class Scheduler {
        public final List<Object> scheduled = new ArrayList<>();

        /**
         * attemptNumber is ignored and the context is only recorded, whereas the real
         * WorkScheduler sets up a job to upload its events.
         */
        public void schedule(Object context, int attemptNumber) {
            scheduled.add(context);
        }
    }

    public final Guard dispatcher = new Guard();
    public final Store models = new Store();
    public final Scheduler registry = new Scheduler();
}
