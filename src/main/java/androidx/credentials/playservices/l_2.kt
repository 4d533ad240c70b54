/*
 * Stores one destination object and a mode number, and answers several callback contracts with
 * them. accept and b switch on the mode to choose how destination is cast, while c, invoke and
 * onSuccess always cast it to one fixed type. The message handler either writes a long preference
 * or removes a WebView JavaScript interface. c turns a channel reply into a success or failure
 * result for a callback.
 */
package androidx.credentials.playservices

import android.util.Log
import android.webkit.WebView
import com.applovin.impl.StringConcatHelper
import com.google.android.gms.tasks.OnSuccessListener
import d10.v_2
import g00.RxConsumer
import app.webview2.o1_2
import app.webview2.z0_2
import tz.b_2
import app.calvabex.messaging.g_2
import app.interest.h0_2
import yz.c_2

class l_2(
    val destination: Any?,
    val activityFragmentHelper: Int
) : OnSuccessListener<Any?>, tk.ListenerSet.Event, RxConsumer, b_2.c_2, b_2.d_2 {

    /**
     * The source argument is not stored; the listener becomes destination with mode 2.
     */
    constructor(source: hj.b_2.a_2?, listener: o1_2?) : this(listener, 2)

    override fun accept(arg: Any?) {
        when (activityFragmentHelper) {
            // Modes 3 and 5 both cast to fd.t_2; any mode other than 3, 4 or 5 casts to h0_2.
            3 -> (destination as fd.t_2).invoke(arg)
            4 -> (destination as g_2).invoke(arg)
            5 -> (destination as fd.t_2).invoke(arg)
            else -> (destination as h0_2).invoke(arg)
        }
    }

    override fun b(message: Any?, reply: tz.Reply) {
        when (activityFragmentHelper) {
            // Mode 7 writes a preference; every other mode removes a JavaScript interface.
            7 -> {
                // Stores a long value in the shared preferences and replies with the commit result.
                val api = destination as c_2.c_3
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val value = args[1] as Long?
                try {
                    // A null value makes value!! throw, and the catch turns that into an error
                    // list instead of a reply of false.
                    wrapped.add(0, (api as yz.a_2).Z.edit().putLong(key, value!!).commit())
                } catch (exception: Throwable) {
                    wrapped = c_2.a(exception)
                }
                reply.c(wrapped)
            }
            else -> {
                // Removes the named JavaScript interface from the WebView.
                val args = message as List<*>
                val view = args[0] as WebView
                val name = args[1] as String
                val wrapped: List<*> = try {
                    view.removeJavascriptInterface(name)
                    v_2.c(null)
                } catch (exception: Throwable) {
                    if (exception is zz.FlutterError) {
                        arrayOf<Any?>(exception.Z, exception.a0, exception.b0).asList()
                    } else {
                        arrayOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            StringConcatHelper.c("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        ).asList()
                    }
                }
                reply.c(wrapped)
            }
        }
    }

    // Completes the callback with the outcome of the removeStrongReference channel call.
    override fun c(response: Any?) {
        val callback = destination as zz.f_2
        // A list of more than one element is read as code, message and details. A shorter list,
        // even an empty one, means success with Unit. A non-list such as null means the channel
        // could not be reached.
        if (response is List<*>) {
            if (response.size > 1) {
                val code = response[0] as String
                val message = response[1] as String
                val details = response[2] as String?
                val failure = c10.t_2.a(zz.FlutterError(code, message, details))
                callback.invoke(c10.s_2(failure))
                return
            }
            callback.invoke(c10.s_2(Unit))
            return
        }
        val failure = z0_2.c(
            "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
            "channelName",
            "channel-error",
            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
            ""
        )
        callback.invoke(c10.s_2(failure))
    }

    override fun invoke(listener: Any?) {
        // The cast comes before delivery, so a destination of another type throws here.
        val dispatcher = destination as o1_2
        (listener as hj.b_2).c(dispatcher)
    }

    override fun onSuccess(o: Any?) {
        HiddenActivity.`$r8$lambda$bAsCQGcUULbIQqCqmx80zDQYFhE`(destination as Function1<*, *>, o)
    }
}
