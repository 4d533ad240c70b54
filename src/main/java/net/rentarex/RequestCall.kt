/*
 * Adapts a request to Callable: calling it runs the owner request synchronously, passing raw
 * requests to the callback's hook before returning the response.
 */
package net.rentarex

import java.util.concurrent.Callable

class RequestCall<TResponse>(
    private val owner: BaseRequest<TResponse>,
    private val callback: Call.Callback<TResponse>
) : Callable<Response<TResponse>> {

    override fun call(): Response<TResponse> {
        return owner.execute { rawRequest ->
            callback.onRawRequest(rawRequest)
        }
    }

}
