/*
 * Callback contract for fetching and parsing VAST: the fetch and raw-parse hooks have empty
 * defaults, so implementers need only handle success and failure.
 */
package ads.vast.model

import android.net.Uri
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import vast.FetchState
import vast.RawVast
import video.ads.VastParseError

interface VastParseListener {
    fun onFetching(uri: Uri, attempt: Int, state: FetchState?) {}

    fun onFetched(uri: Uri, attempt: Int, elapsedMillis: Long) {}

    fun onParsedRawVast(rawVast: RawVast, uri: Uri?, attempt: Int) {}

    fun onParsedResolvedVast(resolvedVast: ResolvedVast)

    fun onFailedToParse(error: VastParseError, extensions: List<Extension>)
}
