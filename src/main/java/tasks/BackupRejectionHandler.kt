/*
 * Catches work that a ThreadPoolExecutor refuses, logs the overflow, and reruns it on a second
 * fixed pool of five threads kept in TaskExecutors, built on the first rejection and reused
 * afterwards.
 */
package tasks

import com.naver.ads.NasLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BackupRejectionHandler : RejectedExecutionHandler {

    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        NasLogger.a_3.f(TaskExecutors.LOG_TAG, "Exceeded ThreadPoolExecutor pool size")
        // Rejected work is handed to a lazily created backup pool
        synchronized(TaskExecutors) {
            if (TaskExecutors.backupExecutor == null) {
                TaskExecutors.backupExecutorQueue = LinkedBlockingQueue<Runnable>().also {
                    TaskExecutors.backupExecutor =
                        ThreadPoolExecutor(
                            5,
                            5,
                            60L,
                            TimeUnit.SECONDS,
                            it,
                            TaskExecutors.workerThreadFactory
                        ).apply {
                            allowCoreThreadTimeOut(true)
                        }
                }
            }
        }
        TaskExecutors.backupExecutor?.execute(r)
    }
}
