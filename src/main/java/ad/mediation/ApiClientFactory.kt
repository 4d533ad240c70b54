/*
 * Each time it is invoked, builds an API-sourced cache record whose data is the raw response body
 * read as a string.
 */
package ad.mediation

import com.naver.gfpsdk.internal.z0_2
import network.Response
import http.client.HttpResponse

internal class ApiClientFactory(
    private val response: Response<z0_2>,
) : (() -> AdLoadEvent.CacheRecord) {

    override fun invoke(): AdLoadEvent.CacheRecord {
        return AdLoadEvent.CacheRecord(
            source = AdLoadEvent.CacheRecord.CacheSource.API,
            data = HttpResponse.bodyAsString(response.rawResponse)
        )
    }
}
