/*
 * Pairs one stored object with a mode number. Only accept switches on the mode; b treats own as a
 * preference API, c as a result callback and onFailure as a HiddenActivity. b saves a double as
 * text after a fixed prefix, and c maps a channel reply to success or failure for the callback.
 */
package androidx.credentials.playservices

import app.dispatch.j0_2
import com.google.android.gms.tasks.OnFailureListener
import g00.RxConsumer
import app.webview2.z0_2
import tz.b_2
import yz.c_2

class m_2(
    val own: Any?,
    val activityFragmentHelper: Int
) : OnFailureListener, RxConsumer, b_2.c_2, b_2.d_2 {

    override fun accept(arg: Any?) {
        when (activityFragmentHelper) {
            // Mode 1 casts to fd.t_2; every other mode casts to j0_2.
            1 -> (own as fd.t_2).invoke(arg)
            else -> (own as j0_2).invoke(arg)
        }
    }

    // Stores a double as a prefixed string in the shared preferences and replies with the commit result.
    override fun b(message: Any?, reply: tz.Reply) {
        val api = own as c_2.c_3
        var wrapped: ArrayList<Any?> = ArrayList()
        val args = message as ArrayList<*>
        val key = args[0] as String?
        val value = args[1] as Double?
        try {
            val prefs = api as yz.a_2
            // For example, 1.5 becomes the text 1.5, stored right after the prefix; a null value
            // throws here and is reported through c_2.a.
            val text = value!!.toString()
            wrapped.add(0, prefs.Z.edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + text).commit())
        } catch (exception: Throwable) {
            wrapped = c_2.a(exception)
        }
        reply.c(wrapped)
    }

    // Completes the callback with the outcome of the onReceivedSslError channel call.
    override fun c(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = own as Function1<Any?, Any?>
        // Error replies have at least two items and reach gn.b_2.b as a failure; replies of zero
        // or one item mean success.
        if (response is List<*>) {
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
        gn.b_2.b(
            z0_2.c(
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.",
                ""
            ),
            callback
        )
    }

    override fun onFailure(e: Exception) {
        HiddenActivity.`$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc`(own as HiddenActivity, e)
    }
}
