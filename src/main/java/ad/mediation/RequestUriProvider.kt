/*
 * Builds a fresh ad-call event from the request URI's string form on each call.
 */
package ad.mediation

import http.client.HttpRequest

internal class RequestUriProvider(val request: HttpRequest) : () -> Any {
    override fun invoke(): Any {
        return MediationReport.AdCallEvent(request.properties.uri.toString())
    }
}
