/*
 * Acts as a Bundleable.Creator that delegates to ow_2.k_2. In c, it inspects the reply from the
 * WebResourceRequest pigeon_newInstance channel.
 */
package app.bridge3

import android.os.Bundle
import com.naver.ads.internal.video.ow_2
import com.naver.ads.internal.video.Bundleable
import tz.b_2

class WebResourceRequestHandler : b_2.d_2, Bundleable.Creator {
    override fun a(p0: Bundle?): Bundleable =
        ow_2.k_2.a(p0)


    override fun c(p0: Any?) {
        val channelName = "dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance"
        // A list with more than one element is read as code, message and details at indices 0 to
        // 2. A list with one element or none builds no error.
        if (p0 is List<*>) {
            if (p0.size > 1) {
                Result.failure<Unit>(
                    zz.FlutterError(
                        p0.get(0) as String,
                        p0.get(1) as String,
                        p0[2] as String?
                    )
                )
            }
        } else {
            // Any reply that is not a list is treated as a channel-error naming channelName.
            Result.failure<Unit>(
                zz.FlutterError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    ""
                )
            )
        }
    }
}
