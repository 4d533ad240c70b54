package net.rentarex

import http.client.HttpResponse

/**
 * Only body is public, yet rawResponse still counts in equals, hashCode and toString.
 */
data class Response<T>(val body: T, private val rawResponse: HttpResponse) {

}
