/*
 * Function object that accepts a raw HTTP request and ignores it.
 */
package net.rentarex

import http.client.HttpRequest

object NoOpRequestHandler : (HttpRequest) -> Unit {

    override operator fun invoke(rawRequest: HttpRequest) {
        // No-op.
    }

}
