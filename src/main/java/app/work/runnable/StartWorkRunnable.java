/*
 * Task that looks up a work spec by id under the work manager's lock. If the spec exists and is
 * eligible, it registers it with the owning AdEvent: the spec goes into pendingSpecs, and a new
 * worker wrapper built on the serial executor goes into futures, both keyed by the spec's
 * generational id.
 */
package app.work.runnable;

import app.workmanager.WorkInfoHolder;
import app.workmanager.WorkManagerImpl;

import app.constraints.WorkerWrapperFactory;

import app.jobs.WorkerRunnable;

import app.workspec.WorkSpec;
import app.workspec.WorkSpecIds;

public final class StartWorkRunnable implements Runnable {
    public final AdEvent outer;
    public final String workId;

    public StartWorkRunnable(AdEvent outer, String workId) {
        this.outer = outer;
        this.workId = workId;
    }

    @Override
    public final void run() {
        WorkManagerImpl workManager = this.outer.wrapper.workManager;
        String id = workId;
        Object lock = workManager.lock;
        WorkSpec workSpec;
        synchronized (lock) {
            WorkInfoHolder holder = workManager.getWorkInfoHolder(id);
            if (holder != null) {
                workSpec = holder.workSpec;
            } else {
                workSpec = null;
            }
        }
        // A missing holder or an ineligible spec ends the run with nothing recorded.
        if (workSpec != null && workSpec.isEligible()) {
            // Both puts share one mapLock block, so any code that also locks mapLock sees them
            // added as a single step.
            synchronized (outer.mapLock) {
                outer.pendingSpecs.put(WorkSpecIds.getGenerationalId(workSpec), workSpec);
                WorkerRunnable wrapper =
                        WorkerWrapperFactory.create(outer.appContext, workSpec, outer.taskExecutor.getSerialExecutor(),
                                outer);
                outer.futures.put(WorkSpecIds.getGenerationalId(workSpec), wrapper);
            }
        }
    }
}
