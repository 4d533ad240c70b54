/*
 * Wraps the given request properties in a DefaultRequest factory and returns a ResponseFactory
 * built from it with an empty map.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.network.raw.HttpRequestProperties
import net.rentarex.DefaultRequest
import net.rentarex.ResponseFactory

@InternalGfpSdkApi
object HttpRequestFactory {
    @JvmStatic
    fun create(properties: HttpRequestProperties): ResponseFactory {
        return ResponseFactory(DefaultRequest.DefaultRequestFactory(properties), mapOf())
    }
}
