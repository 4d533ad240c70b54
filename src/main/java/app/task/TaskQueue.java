/*
 * Runs AsyncTaskBase tasks one at a time on a single-thread executor. runNext takes the next
 * pending task, which is null when none remain. Each task whose queue field points here clears
 * current and calls runNext when it finishes, so tasks chain one after another.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 작업들을 순차적으로 처리합니다.
 */
public final class TaskQueue {
    public final ThreadPoolExecutor executor;

    public final ArrayDeque<AsyncTaskBase> pending = new ArrayDeque<>();// 대기중인 테스크들

    public AsyncTaskBase current = null;// 현재 실행중인 테스크

    public TaskQueue() {
        LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
        // One core and one maximum thread keep execution serial.
        executor = new ThreadPoolExecutor(1,
                1,
                1L,
                TimeUnit.SECONDS,
                blockingQueue);
    }

    public final void runNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOnExecutor(executor, new Object[0]);
        }
    }
}
