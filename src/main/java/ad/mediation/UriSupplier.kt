/*
 * Wraps the request URI, as a string, in a UriEvent each time it is invoked.
 */
package ad.mediation

import http.client.HttpRequest
import kotlin.jvm.functions.Function0

class UriSupplier(private val request: HttpRequest): Function0<Any> {
    override fun invoke() :  Any {
        return AdLoadEvent.UriEvent(this.request.properties.uri.toString())
    }
}
