/*
 * Holds one result callback and uses it both as a task success listener and as the receiver of the
 * onScaleChanged channel reply.
 */
package androidx.credentials.playservices

import com.google.android.gms.tasks.OnSuccessListener
import app.webview2.z0_2
import tz.b_2

class n_2(
    val callback: Function1<Any?, Any?>
) : OnSuccessListener<Any?>, b_2.d_2 {

    // Completes the callback with the outcome of the onScaleChanged channel call.
    override fun c(response: Any?) {
        if (response is List<*>) {
            // A reply of two or more items is an error built from its first three entries; a
            // shorter list means success.
            if (response.size > 1) {
                val code = response[0] as String
                val message = response[1] as String
                val details = response[2] as String?
                gn.b_2.b(c10.t_2.a(zz.FlutterError(code, message, details)), callback)
                return
            }
            callback.invoke(c10.s_2(Unit))
            return
        }
        // A reply that is not a list, null included, reports the channel-error failure.
        gn.b_2.b(
            z0_2.c(
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.",
                ""
            ),
            callback
        )
    }

    override fun onSuccess(o: Any?) {
        HiddenActivity.`$r8$lambda$8029HvfIkyuQLdhX5BYT4HccZOc`(callback, o)
    }
}
