/*
 * Base for queued work run through a FutureTask: subclasses supply compute, whose value call
 * returns, plus success and failure handlers. A failure removes the task from its queue and sets
 * the flag that isCancelled reports.
 */
package tasks

import android.os.Handler
import android.os.Looper
import app.dispatch.CancelRunnable
import app.dispatch.MultiRunnable
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicBoolean
import core.BaseRequest

abstract class DeferredTask<T>(val deferredQueue: DeferredQueue, deferredNodeItem: BaseRequest)
    : FutureHolder, Callable<T> {

    val mainHandler = Handler(Looper.getMainLooper())
    val lazyFuture = lazy { TaskFuture(this as DeferredTask<Any>) }
    val failed = AtomicBoolean(false)

    init {
        // When the request has a callback registry, a cancel runnable is added to it; if that
        // registry has already completed, the runnable runs here, during construction.
        val node = deferredNodeItem.getCallbackRegistry()
        if (node != null) {
            val cancellationRunnable = CancelRunnable(this, 1)
            (node as CallbackRegistrar).addCallback(cancellationRunnable)
        }
    }

    @Throws(Exception::class)
    abstract fun compute(): T

    abstract fun onSuccess(result: T)

    abstract fun onFailure(exception: Exception)

    override fun call(): T {
        return compute()
    }

    override fun isCancelled(): Boolean {
        return failed.get()
    }

    override fun setException(exception: Exception) {
        deferredQueue.remove(this)
        failed.set(true)
        // The exception is posted to the main thread only after the failed flag is set.
        mainHandler.post(MultiRunnable(2, exception, this))
    }

    override fun getFutureTask(): FutureTask<*> {
        return lazyFuture.value
    }
}
