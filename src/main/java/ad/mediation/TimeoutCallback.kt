/*
 * Runs when the scheduled delay elapses. It builds a load-timeout GfpError and sends it to
 * request.p as a LOAD_ERROR event, with the time elapsed since request.n. It then passes the same
 * error to request.e.
 */
package ad.mediation

import ad.AdErrorCode
import ad.AdLoadResult
import app.toolkit.DelayedCallbackScheduler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.d0_2
import com.naver.gfpsdk.internal.n_2
import com.naver.gfpsdk.internal.v_2
import com.naver.gfpsdk.mediation.GfpAdAdapter

internal class TimeoutCallback(private val request: n_2<GfpAdAdapter>) : DelayedCallbackScheduler.Callback2 {
    override fun onElapsed() {
        val error = GfpError(
            /* errorType = */ AdErrorCode.LOAD_REQUEST_TIMEOUT_ERROR,
            /* errorSubType = */ "GFP_REQUEST_TIMEOUT",
            /* errorMessage = */ "Network failed to respond in a timely manner.",
            AdLoadResult.TIMEOUT
        )
        request.p?.b(
            v_2.LOAD_ERROR,
            d0_2(
                null,
                null,
                error,
                null,
                request.n?.let { requestTimeMillis ->
                    System.currentTimeMillis() - requestTimeMillis
                } ?: 0L,
                request.q,
                null,
                null,
                null
            ).c()
        )
        request.e(
            error
        )
    }
}
