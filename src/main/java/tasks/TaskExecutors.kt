/*
 * Supplies the shared executors: a worker pool that overflows into a backup pool, a main-looper
 * poster, an inline runner, and one that wraps commands for the shared DeferredQueue. Each
 * executor is built lazily on first use, and pool threads take their names from one factory.
 */
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object TaskExecutors {

    internal val LOG_TAG = TaskExecutors::class.java.simpleName
    internal var backupExecutor: ThreadPoolExecutor? = null
    /**
     * Assigned together with backupExecutor by the rejection handler; being lateinit, reading it
     * before any rejection throws.
     */
    internal lateinit var backupExecutorQueue: LinkedBlockingQueue<Runnable>
    private val forwardingRejectionHandler = BackupRejectionHandler()
    internal val workerThreadFactory = object : ThreadFactory {
        // One counter starting at 1 serves both pools, so thread names run #1, #2, ... across
        // them.
        private val threadCounter = AtomicInteger(1)
        override fun newThread(r: Runnable?): Thread {
            return Thread(
                r, "WorkQueue Thread #" + this.threadCounter.getAndIncrement()
            )
        }
    }

    /**
     * A SynchronousQueue stores no tasks, so each execute needs a free thread; otherwise a new one
     * starts, up to Int.MAX_VALUE. Idle extras end after 60 seconds while one core thread stays.
     */
    internal val poolExecutor = lazy {
        ThreadPoolExecutor(
            1, Int.MAX_VALUE, 60, TimeUnit.SECONDS,
            SynchronousQueue(), workerThreadFactory
        ).apply {
            rejectedExecutionHandler = forwardingRejectionHandler
        }
    }

    @JvmField val mainExecutor = lazy { MainThreadExecutor() }

    internal val directExecutor = lazy { DirectExecutor() }

    private val deferredExecutor = lazy { DeferredExecutor() }

    fun getDeferredExecutor() : Executor {
        return deferredExecutor.value
    }

    class DeferredExecutor: Executor {
        override fun execute(command: Runnable) {
            val deferredQueue = DeferredQueue.instance
            // The command is not run here; it is only wrapped and enqueued.
            deferredQueue.enqueue(DeferredCommand(deferredQueue, command))
        }
    }

    class DirectExecutor : Executor {
        override fun execute(command: Runnable) {
            command.run()
        }
    }

    class DeferredCommand(@JvmField val queue: DeferredQueue, private val command: Runnable): FutureHolder, Callable<Any> {
        private val lazyFuture by lazy { DelegatingFuture(this) }
        @JvmField val failed = AtomicBoolean(false)
        override fun call(): Any? {
            command.run()
            return null
        }

        override fun isCancelled(): Boolean {
            return failed.get()
        }

        /**
         * Unlike DeferredTask, a failure here only leaves the queue and sets the flag, with no
         * main-thread report.
         */
        override fun setException(exception: Exception) {
            queue.remove(this)
            failed.set(true)
        }

        override fun getFutureTask(): FutureTask<*> {
            return lazyFuture
        }
    }

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

}
