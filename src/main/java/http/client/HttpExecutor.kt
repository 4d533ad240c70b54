/*
 * Runs an HttpRequest synchronously: it enqueues a RequestTask on a DeferredQueue and blocks on
 * the task's future, with the queue and the kind of wait chosen by the timeout.
 */
package http.client

import app.cyvevik.RequestTask

import app.toolkit.ExceptionUnwrapper
import app.toolkit.Preconditions2

import tasks.DeferredQueue

import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

fun execute(request: HttpRequest, timeout: Long): HttpResponse {
    Preconditions2.checkNotMainThread()
    // A non-positive timeout waits on the immediate queue without a time limit.
    return (if (timeout <= 0) {
        // Each branch removes the task from its queue on success and on failure, so a finished or
        // abandoned task does not stay queued.
        val queue = DeferredQueue.immediateQueue
        val requestTask = RequestTask(queue, request)
        queue.enqueue(requestTask)
        try {
            (requestTask.lazyFuture.value as FutureTask<*>).get().also { queue.remove(requestTask) }
        } catch (e: Exception) {
            queue.remove(requestTask)
            // Failures are passed through ExceptionUnwrapper.unwrap with ExecutionException before
            // being rethrown.
            throw ExceptionUnwrapper.unwrap(e, ExecutionException::class.java)
        }
    } else {
        val queue = DeferredQueue.timeoutQueue
        val requestTask = RequestTask(queue, request)
        queue.enqueue(requestTask)
        try {
            (requestTask.lazyFuture.value as FutureTask<*>).get(timeout, TimeUnit.MILLISECONDS)
                .also { queue.remove(requestTask) }
        } catch (e: Exception) {
            // When the timed get runs out, its TimeoutException follows the same removal and
            // unwrap path.
            queue.remove(requestTask)
            throw ExceptionUnwrapper.unwrap(e, ExecutionException::class.java)
        }
    }) as HttpResponse
}
