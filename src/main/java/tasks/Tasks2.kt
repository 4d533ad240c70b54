/*
 * Blocking and submission helpers over Task2. await blocks the caller on a latch that the success,
 * failure or cancel listeners release, then turns the task's state into a value or an exception.
 * submit runs a Callable on the deferred executor and completes a DeferredTask with its result or
 * error.
 */
package tasks

import app.toolkit.Preconditions2
import task.impl.CancelDispatcher
import task.impl.DeferredTask
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

object Tasks2 {

    interface OnCanceledListener2 {
        fun onCanceled()
    }

    class AwaitListener<TResult> : OnSuccessListener2<TResult>, OnFailureListener2, OnCanceledListener2 {
        /**
         * With a count of one, whichever outcome arrives first releases await, and later countDown
         * calls have no effect.
         */
        val latch = CountDownLatch(1)

        override fun onFailure(e: Exception) {
            latch.countDown()
        }

        override fun onSuccess(result: TResult) {
            latch.countDown()
        }

        override fun onCanceled() {
            latch.countDown()
        }
    }

    fun <TResult> await(deferred: Task2<TResult>): TResult {
        Preconditions2.checkNotMainThread()
        // A finished task skips listener setup entirely.
        if (deferred.isComplete()) {
            return getResult(deferred)
        }
        val listener = AwaitListener<TResult>()
        addWaitListener<TResult>(deferred, listener)
        listener.latch.await()
        return getResult(deferred)
    }

    fun <TResult> submit(callable: Callable<TResult>): DeferredTask<TResult> {
        val executor = TaskExecutors.getDeferredExecutor()
        val deferred = DeferredTask<TResult>()
        executor.execute {
            try {
                deferred.trySetResult(callable.call())
            } catch (e: Exception) {
                deferred.setException(e)
            }
        }
        return deferred
    }

    @Throws(ExecutionException::class)
    fun <TResult> getResult(deferred: Task2<TResult>): TResult {
        // Success is checked first, then cancellation becomes a CancellationException, and any
        // other state wraps the stored exception in an ExecutionException.
        if (deferred.isSuccessful()) {
            return deferred.getResult()
        }
        if (deferred.isCanceled()) {
            throw CancellationException("Deferred is already canceled.")
        }
        throw ExecutionException(deferred.getException())
    }

    fun <TResult> addWaitListener(deferred: Task2<TResult>, deferredWaitListener: AwaitListener<TResult>) {
        // Listeners use the direct executor, so the latch is counted down on whichever thread
        // completes the task.
        var executor = TaskExecutors.directExecutor.value
        deferred.addOnSuccessListener(deferredWaitListener, executor)
        executor = TaskExecutors.directExecutor.value
        (deferred as DeferredTask<TResult>).addOnFailureListener(deferredWaitListener, executor)
        deferred.listeners.addListener(CancelDispatcher(TaskExecutors.directExecutor.value, deferredWaitListener))
        deferred.notifyListeners()
    }
}
