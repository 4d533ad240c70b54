/*
 * Implements a task that is completed by hand. The first of trySetResult, trySetCancelled or
 * setException completes it, and later attempts do not change it. Completion listeners, success
 * and failure callbacks and continuations are all wrapped as dispatchers and queued in a
 * ListenerQueue. The queue is drained when the task completes and after each add once it is
 * complete, so a listener added late still fires. Each dispatcher checks the task's state and
 * hands its work to its executor.
 */
package task.impl

import app.toolkit.Preconditions2
import tasks.Continuation2
import tasks.OnCompleteListener2
import tasks.OnFailureListener2
import tasks.OnSuccessListener2
import tasks.Task2
import tasks.TaskExecutors
import tasks.TaskRuntimeException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

class DeferredTask<TResult>:Task2<TResult> {
    private val lock = Any()
    private var exception: Exception? = null
    private var result:TResult? = null
    private var completed:Boolean = false
    internal val listeners = ListenerQueue<TResult>()

    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    @Volatile
    private var canceled : Boolean = false
    /**
     * Does nothing before completion, so added dispatchers stay queued until a completing method
     * drains them.
     */
    internal fun notifyListeners(){
        synchronized(lock){
            if(completed) listeners.notifyListeners(this)
        }
    }

    override fun addOnCompleteListener(
        listener: OnCompleteListener2<TResult>,
        executors:Executor
    ): DeferredTask<TResult> {
        listeners.addListener(CallbackListener(listener,executors))
        notifyListeners()
        return this
    }

    override fun getException(): Exception? {
            synchronized(lock){
                return exception
            }
        }

    override fun isComplete(): Boolean {
        synchronized(lock) {
            return completed
        }
    }

    override fun isSuccessful(): Boolean {
        synchronized(lock) {
            // A canceled or failed task counts as complete but not successful.
            return completed && !canceled && exception == null
        }
    }
    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun addOnSuccessListener(
        listener: OnSuccessListener2<in TResult>,
        executor: Executor
    ): DeferredTask<TResult> {
        listeners.addListener(OnSuccessDispatcher(listener, executor))
        notifyListeners()
        return this
    }
    override fun addOnSuccessListener(listener: OnSuccessListener2<in TResult>): DeferredTask<TResult> {
        // Without an explicit executor, callbacks run on TaskExecutors.getDeferredExecutor().
        return addOnSuccessListener(listener, TaskExecutors.getDeferredExecutor())
    }
    fun addOnFailureListener(
        listener: OnFailureListener2,
        executor: Executor
    ): DeferredTask<TResult> {
        listeners.addListener(OnFailureDispatcher(listener, executor))
        notifyListeners()
        return this
    }
    fun addOnFailureListener(
        listener: OnFailureListener2
    ): DeferredTask<TResult> {
        return addOnFailureListener(listener, TaskExecutors.getDeferredExecutor())
    }

    override fun <TContinuationResult> continueWith(
        continuation: Continuation2<TResult, TContinuationResult>,
        executor: Executor
    ): DeferredTask<TContinuationResult> {
        // Completed with the continuation's return value, or failed with the exception it throws,
        // once this task completes, whatever the outcome.
        val continuationDeferred: DeferredTask<TContinuationResult> = DeferredTask()
        listeners.addListener(ContinuationListener(executor,continuation,continuationDeferred))
        notifyListeners()
        return continuationDeferred
    }

    fun <TContinuationResult> continueWith(
        continuation: Continuation2<TResult, TContinuationResult?>
    ): DeferredTask<TContinuationResult?> {
        return continueWith(continuation, TaskExecutors.getDeferredExecutor())
    }
    /**
     * Fails the completed precondition if the task is not done. It throws CancellationException if
     * canceled, or TaskRuntimeException wrapping the stored exception; otherwise it returns the
     * stored result.
     */
    override fun getResult(): TResult {
        var finalized: TResult?
        synchronized(lock) {
            Preconditions2.checkState("Deferred is not yet completed.", completed)
            if (canceled) {
                throw CancellationException("Deferred is already canceled.")
            }
            val optionalException = exception
            if (optionalException != null) {
                throw TaskRuntimeException(optionalException)
            } else {
                finalized = result
            }
        }
        return finalized as TResult
    }
    /**
     * Returns false and leaves the task unchanged if it is already complete. Otherwise it stores
     * the result and drains the listeners while still holding the lock.
     */
    fun trySetResult(result: TResult): Boolean {
        synchronized(lock) {
            if (completed) {
                return false
            }
            completed = true
            this.result = result
            listeners.notifyListeners(this)
        }
        return true
    }
    /**
     * Ignored on a completed task. Otherwise it marks the task both complete and canceled, so
     * isSuccessful becomes false and getResult throws CancellationException.
     */
    fun trySetCancelled() {
        synchronized(lock) {
            if (completed) {
                return
            }
            completed = true
            canceled = true
            listeners.notifyListeners(this)
        }
    }
    /**
     * The outcome is decided under the lock, but the state check runs after the lock is released.
     * On an already complete task, set is false and the stored exception is not replaced.
     */
    fun setException(exception: Exception) {
        val set = synchronized(lock) {
            if (completed) {
                false
            } else {
                completed = true
                this.exception = exception
                listeners.notifyListeners(this)
                true
            }
        }
        Preconditions2.checkState("Cannot set the exception", set)
    }
}
