/*
 * Sends tracker URLs as GET requests that carry the app's User-Agent. Each built request is
 * wrapped in a ConfigLoadCallable and submitted to Tasks2. sendTrackers filters a tracker list and
 * sends each remaining tracker's uri.
 */
package ad.mediation

import android.net.Uri
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.g_2
import com.naver.gfpsdk.internal.w_2
import request.HttpMethod
import tasks.Tasks2
import useragent.UserAgentProvider

internal object TrackerSender {

    fun sendRequest(
        uri: String,
    ) {
        // Any exception while building the request becomes null, so nothing is submitted and the
        // caller sees no error.
        runCatching {
            HttpRequestProperties.a_2().run {
                a = Uri.parse(uri)
                b = HttpMethod.GET
                c("User-Agent" to UserAgentProvider.getUserAgent())
                w_2.a(b())
            }
        }.getOrNull()?.let {
            Tasks2.submit(ConfigLoadCallable(it))
        }
    }

    fun sendTrackers(
        trackers: List<g_2>
    ) {
        // Trackers for which both d() and e() return true are skipped; every other tracker has c()
        // called before its uri is requested.
        trackers.forEach {
            (it.takeUnless { it.d() && it.e() })
                ?.let {
                    it.c()
                    sendRequest(it.uri)
                }
        }
    }
}
