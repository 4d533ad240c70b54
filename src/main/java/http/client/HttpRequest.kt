/*
 * Pairs HttpRequestProperties with arbitrary tags and an optional CallbackRegistry, which is
 * exposed through BaseRequest's getCallbackRegistry.
 */
package http.client

import com.naver.ads.network.raw.HttpRequestProperties

import core.BaseRequest

import tasks.CallbackRegistry

class HttpRequest(
    val properties: HttpRequestProperties,
    val tags: Map<Any, Any?>,
    private val listener: CallbackRegistry?
) : BaseRequest() {
    override fun getCallbackRegistry() = listener

    /**
     * Uses no tags and no callback registry.
     */
    constructor(properties: HttpRequestProperties) : this(properties, emptyMap(), null)
}
