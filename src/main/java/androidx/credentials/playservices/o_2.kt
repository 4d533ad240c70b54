/*
 * Pairs one stored object with a mode number and answers consumer, message handler, channel reply
 * and task failure contracts. accept and b switch on the mode to decide how messageOut is cast,
 * while c always treats it as a result callback and onFailure as a HiddenActivity. The handler
 * either saves an encoded list as a prefixed preference string or empties an instance manager.
 */
package androidx.credentials.playservices

import android.util.Log
import com.applovin.impl.StringConcatHelper
import com.google.android.gms.tasks.OnFailureListener
import app.tellania.albamonz.v_2
import g00.RxConsumer
import app.webview2.z0_2
import app.text.style.e0_2
import app.codeselect.b0_2
import quaribex.c_2
import tz.b_2

class o_2(
    val messageOut: Any?,
    val mCancelableType: Int
) : OnFailureListener, RxConsumer, b_2.c_2, b_2.d_2 {

    override fun accept(arg: Any?) {
        // Mode 2 and any value outside 1 to 4 both end at e0_2.
        when (mCancelableType) {
            1 -> (messageOut as v_2).invoke(arg)
            2 -> (messageOut as e0_2).invoke(arg)
            3 -> (messageOut as b0_2).invoke(arg)
            4 -> (messageOut as c_2).invoke(arg)
            else -> (messageOut as e0_2).invoke(arg)
        }
    }

    override fun b(message: Any?, reply: tz.Reply) {
        // Mode 5 writes a preference; every other mode clears the manager.
        when (mCancelableType) {
            5 -> {
                // Stores an encoded list as a prefixed string in the shared preferences and replies with the commit result.
                val api = messageOut as yz.c_2.c_3
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val value = args[1] as List<*>?
                try {
                    val prefs = api as yz.a_2
                    // The list is encoded by prefs.a0 and appended to the fixed prefix. A failure
                    // anywhere in this step, including in the encoder, becomes an error list
                    // through yz.c_2.a.
                    wrapped.add(
                        0,
                        prefs.Z.edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + prefs.a0.a(value)).commit()
                    )
                } catch (exception: Throwable) {
                    wrapped = yz.c_2.a(exception)
                }
                reply.c(wrapped)
            }
            else -> {
                // Clears all references held by the instance manager.
                val manager = messageOut as zz.c_2
                val wrapped: List<*> = try {
                    // The four collections are cleared in order; if one clear throws, those before
                    // it stay cleared and the reply carries the error.
                    manager.b.clear()
                    manager.c.clear()
                    manager.d.clear()
                    manager.f.clear()
                    // Success replies through d10.v_2.c with a null payload.
                    d10.v_2.c(null)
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

    // Completes the callback with the outcome of the urlLoading channel call.
    override fun c(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = messageOut as Function1<Any?, Any?>
        if (response is List<*>) {
            // Same reply rules as the other channel callbacks: two or more items mean an error
            // read from indexes 0 to 2, and fewer items mean success with Unit.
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
        // A reply that is not a list, such as null, reports that the urlLoading channel could not
        // be reached.
        gn.b_2.b(
            z0_2.c(
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.urlLoading",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.urlLoading'.",
                ""
            ),
            callback
        )
    }

    override fun onFailure(e: Exception) {
        HiddenActivity.`$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4`(messageOut as HiddenActivity, e)
    }
}
