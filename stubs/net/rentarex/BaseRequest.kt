// Stand-in for the Naver ad SDK's call (absent from the tree; the files name it net.rentarex and
// network.BaseRequest): builds the request from its factory, runs it on the SDK's HTTP executor,
// fails with ServerException on a non-2xx status and ParseException2 when the body does not parse.
package net.rentarex

import http.client.HttpRequest
import http.client.HttpResponse
import http.client.execute
import tasks.CallbackRegistry
import tasks.Tasks2

abstract class BaseRequest<TResponse>(
    private val requestFactory: Request.RequestFactory,
    private val cancellationToken: CallbackRegistry?,
    private val tags: Map<*, *>,
) : Call<TResponse> {
    abstract fun parseBody(body: String): TResponse

    fun execute(onRawRequest: (HttpRequest) -> Unit): Response<TResponse> {
        val properties = Tasks2.await(requestFactory.create(cancellationToken).requestPropertiesTask())
        @Suppress("UNCHECKED_CAST")
        val request = HttpRequest(properties, tags as Map<Any, Any?>, cancellationToken)
        onRawRequest(request)
        val response = execute(request, 0)
        if (response.statusCode !in 200..299) {
            response.close()
            throw ServerException(response.statusCode)
        }
        val body = try {
            parseBody(HttpResponse.bodyAsString(response))
        } catch (e: Exception) {
            throw ParseException2(e)
        } finally {
            response.close()
        }
        return Response(body, response)
    }
}
