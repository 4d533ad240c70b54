/*
 * Supplies request properties known up front as an already-completed task, plus a factory that
 * builds one such request per cancellation token.
 */
package net.rentarex

import app.toolkit.Preconditions2
import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CallbackRegistry
import tasks.Task2
import task.impl.DeferredTask

data class DefaultRequest(
    private val httpRequestProperties: HttpRequestProperties,
    private val cancellationToken: CallbackRegistry?,
) : Request() {

    /**
     * The deferred task receives its result during construction, before any caller can reach it,
     * so requestPropertiesTask always hands out a task that is already resolved.
     */
    private val future = DeferredTask<HttpRequestProperties>()
        .also { Preconditions2.checkState("Cannot set the result.", it.trySetResult(httpRequestProperties)) }

    override fun requestPropertiesTask(): Task2<HttpRequestProperties> = future

    class DefaultRequestFactory(
        private val httpRequestProperties: HttpRequestProperties,
    ) : Request.RequestFactory {

        /**
         * Each call builds a fresh request that shares the factory's properties and carries the
         * given token, which may be null.
         */
        override fun create(cancellationToken: CallbackRegistry?): Request {
            return DefaultRequest(httpRequestProperties, cancellationToken)
        }

    }

}
