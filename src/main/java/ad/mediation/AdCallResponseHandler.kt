/*
 * Receives the callbacks of an ad-call request made through Call2. Before the request is sent, it
 * logs the request URI and the parsed query map together with the adapter classes. A thrown
 * exception becomes a GfpError passed to session.e. A successful response stores the waterfall
 * ads, the timing and the response fields on the session and in its f container, then calls
 * session.g. An empty ad list also ends in session.e, so every call finishes in either session.e
 * or session.g.
 */
package ad.mediation

import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.b_2
import com.naver.gfpsdk.internal.d_2
import com.naver.gfpsdk.internal.h_2
import com.naver.gfpsdk.internal.n_2
import com.naver.gfpsdk.mediation.GfpAdAdapter
import net.rentarex.Call2
import net.rentarex.ParseException2
import net.rentarex.Response2
import net.rentarex.ServerException
import http.client.HttpRequest
import tasks.Tasks2
import ad.AdErrorCode
import ad.AdLoadResult
import java.util.concurrent.CancellationException

internal class AdCallResponseHandler(
    private val session: n_2<GfpAdAdapter>,
    private val adapterClasses: Set<Class<out GfpAdAdapter>>,
) : Call2.Callback2<h_2> {
    override fun onRawRequest(rawRequest: HttpRequest) {
        session.c.log(RequestUriProvider(rawRequest), true)
        // The query is split on '&' and then on '=', keeping only the first two pieces:
        // "a=1&b&c=2=3" gives a=1, b="" and c=2. A repeated key keeps its last value, and a null
        // query or any thrown exception gives an empty map.
        val responseParams: Map<String, String> = rawRequest
            .properties
            .uri
            .query
            ?.runCatching {
                split("&").associate { param ->
                    val item = param.split("=")
                    when {
                        item.size == 1 -> item.first() to ""
                        item.size >= 2 -> item.first() to item[1]
                        else -> "" to ""
                    }
                }
            }
            ?.getOrNull()
            .orEmpty()
        session.d(n_2.b_2.REQUESTED_AD_CALL, null)
        session.c.log(
            ServiceFactory(
                queries = responseParams,
                adapterClasses = adapterClasses,
            ),
            args = true,
        )
    }

    override fun onFailure(caller: Call2<h_2>, exception: Exception) {
        // Only a ServerException gets the server sub-error, and only a ParseException2 gets the
        // parse error code; any exception not listed is reported as a network error.
        val (errorType, subErrorType) = when (exception) {
            is ServerException -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
            is ParseException2 -> AdErrorCode.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
            is CancellationException -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
            else -> AdErrorCode.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
        }
        NasLogger.a_3.f("n", exception.message)
        val error = GfpError(
            errorType,
            subErrorType,
            exception.message ?: errorType.defaultErrorMessage,
            AdLoadResult.ERROR,
        )
        session.e(error)
    }

    override fun onSuccess(caller: Call2<h_2>, response: Response2<h_2>) {
        session.c.log(ResponseLoggable(response), true)
        val adCallResponse = response.body
        val ads = session.d
        val config = adCallResponse.j0
        val waterfallAds = adCallResponse.d0
        // The init response is reloaded when config is missing or its Z is zero, negative or
        // unequal to b_2.o. This branch does not stop the ad handling below.
        if (config == null || (config.Z
                .let { it <= 0L || b_2.o != it })
            // 초기화 응답을 재시도해야 하는 경우 이전에 사용했던 캐시를 지워줍니다.
        ) {
            NasLogger.a_3.e(
                b_2.c,
                "Remove cached init response.",
            )
            Tasks2.submit(
                InitResponseLoader(),
            )
        }
        // An empty waterfall is the only response rejected here, and it is reported with
        // INIT_ERROR rather than a load error.
        val hasInvalidProperty = waterfallAds.isEmpty()
        if (!hasInvalidProperty) {
            session.d(n_2.b_2.RECEIVED_AD_CALL_RESPONSE, null)
            session.c.log(
                AdCallResponseLoggable(adCallResponse),
                true,
            )
            session.o = adCallResponse.b0_3
            // Clearing first makes the session list hold only this response's ads, with nothing
            // merged from earlier ones.
            ads.clear()
            ads.addAll(waterfallAds)
            // The response time is measured only when a start time n is set: n = 1000 and now =
            // 1250 gives 250. Otherwise the previous q is what gets stored below.
            session.n?.let { startTime ->
                session.q = System.currentTimeMillis() - startTime
            }
            with(session.f) {
                putLong("adcall_response_time", session.q)
                putInt("gfp_no", adCallResponse.e0)
                putInt("video_skip_min", adCallResponse.h0)
                putInt("video_skip_after", adCallResponse.i0)

                // The impression type falls back to d_2.c0 when a0 is absent or either of its
                // fields is negative.
                config?.let { waterfallConfig ->
                    val activeViewType = waterfallConfig.a0?.let { viewableImp ->
                        if (viewableImp.Z < 0 || viewableImp.a0_3 < 0) {
                            d_2.c0
                        } else {
                            // Z is capped at 100 and scaled to a fraction, so 150 gives 1.0 and 40
                            // gives 0.4.
                            val ratio =
                                (if (viewableImp.Z > 100) 100.0 else viewableImp.Z) / 100.0
                            d_2(ratio, viewableImp.a0_3, "From Waterfall")
                        }
                    } ?: d_2.c0
                    putParcelable(
                        "active_vew_impression_type",
                        activeViewType,
                    )
                    // The auto-play entry is written only when b0 is present; otherwise the key
                    // stays absent.
                    waterfallConfig.b0?.let { autoPlayConfig ->
                        putParcelable("video_auto_play_config", autoPlayConfig)
                    }
                }

            }
            // g runs last, after the ad list and every value above are stored.
            session.g()
        } else {
            NasLogger.a_3.f("n", "Ads is empty.")
            val receivedInvalidPropertyError = GfpError(
                AdErrorCode.INIT_ERROR,
                "GFP_RECEIVED_INVALID_PROPERTY",
                "Ads is empty.",
                AdLoadResult.ERROR,
            )
            session.e(receivedInvalidPropertyError)
        }
    }
}
