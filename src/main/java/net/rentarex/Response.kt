/*
 * Pairs a parsed body with the raw HTTP response it came from.
 */
package net.rentarex

import http.client.HttpResponse

data class Response<T>(val body: T, val rawResponse: HttpResponse) {

}
