/*
 * Request whose body parser wraps the raw body string in a DefaultResponse, passing null as the
 * second constructor argument.
 */
package net.rentarex

import com.naver.ads.network.DefaultResponse

class ResponseFactory<TResponse>(
    requestFactory: DefaultRequest.DefaultRequestFactory,
    tags: Map<Class<*>, Any?>,
) : BaseRequest<TResponse>(requestFactory, null, tags) {

    /**
     * The cast is unchecked, so a TResponse that DefaultResponse cannot be assigned to fails later
     * with a ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun parseBody(body: String): TResponse {
        return DefaultResponse(body) as TResponse
    }

}
