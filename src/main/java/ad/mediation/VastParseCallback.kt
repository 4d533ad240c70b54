/*
 * Handles one request's VAST parse result. A failure fails the whole shared load, while a success
 * is stored under the request's tag. When the last pending parse succeeds, all requests and
 * results go to the load's success callback.
 */
package ad.mediation

import ads.vast.model.VastParseListener
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import video.ads.VastParseError
import java.util.LinkedHashMap

class VastParseCallback(
    val state: LoadState,
    val request: VideoAdsRequest,
    val resolvedByTag: LinkedHashMap<String, ResolvedVast>
) : VastParseListener {

    override fun onFailedToParse(error: VastParseError, extensions: List<out Extension>) {
        state.reportError(error.message ?: "Failed to parse ResolvedVast.")
    }

    override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
        // The tag read from request.k0 keys the result; if k0 or its tag is missing, the whole
        // load fails.
        val tag = request.k0?.getString("tag") ?: run {
            state.reportError("Tag is required.")
            return
        }

        resolvedByTag[tag] = resolvedVast

        // Example: with pendingCount 3, only the third successful parse brings it to 0 and fires
        // onSuccess. After a failure the count starts at -1 and never reaches 0.
        if (state.pendingCount.decrementAndGet() == 0) {
            state.callback.onSuccess(
                state.listener,
                ResourceResponse(state.requestsByTag, state.resolvedByTag)
            )
        }
    }
}
