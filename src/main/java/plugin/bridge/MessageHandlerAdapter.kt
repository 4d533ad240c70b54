/*
 * One adapter implements several callback interfaces and casts its single captured object to
 * whatever each callback needs. Only accept reads kind. The other callbacks assume a fixed
 * captured type, so a wrong pairing fails with ClassCastException.
 */
package plugin.bridge

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.y_2
import com.naver.maps.map.NaverMapSdk
import app.webview2.k0_2
import app.webview2.p1_2
import app.webview2.Player
import java.io.IOException
import app.ui.viewmodel.AlarmSettingResponseHandler
import zz.AppScopes
import zz.DefaultAppScopes
import zz.DetailedException
import zz.InternalScope

class MessageHandlerAdapter(
    val captured: Any,
    val kind: Int,
) : NaverMapSdk.OnAuthFailedListener, Continuation<Any?, Any?>, g00.RxConsumer<Any?>, tk.ListenerSet.Event<Any?>, tz.b_2.c_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 2 passes the value to an ErrorReplyHandler, and every other kind passes it to
            // an AlarmSettingResponseHandler.
            2 -> (captured as ErrorReplyHandler).invoke(value)
            else -> (captured as AlarmSettingResponseHandler).invoke(value)
        }
    }

    /**
     * Turns the task's Bundle result into a token string or throws an IOException. The cast on
     * captured only checks its type.
     */
    override fun then(task: Task<Any?>): Any? {
        (captured as y_2)
        // If the task failed with an IOException, that exception is rethrown as it is.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // The key registration_id takes precedence over unregistered, and the first non-null
            // value found is returned.
            val token = bundle.getString("registration_id")
            if (token != null) {
                return token
            } else {
                val token2 = bundle.getString("unregistered")
                if (token2 != null) {
                    return token2
                } else {
                    val error = bundle.getString("error")
                    // RST becomes INSTANCE_ID_RESET, and any other error string becomes the
                    // exception message. A bundle with none of the three keys logs a warning and
                    // then throws SERVICE_NOT_AVAILABLE.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
        }
    }

    override fun a(error: NaverMapSdk.AuthFailedException) {
        (captured as AuthChannelHandler).notifyAuthFailed(error)
    }

    /**
     * Runs the subscribe use case for the Long at message index 0 and always replies with a list:
     * [null] on success, [code, reason, details] for a DetailedException, or otherwise [class
     * name, text, cause and stack trace]. A malformed message throws before the try, so no reply
     * is sent.
     */
    override fun b(message: Any?, reply: tz.Reply) {
        val it: AppScopes = captured as AppScopes
        val nativeId = (message as List<*>)[0] as Long
        var wrapped: List<Any?>? = null
        try {
            ((it as DefaultAppScopes).internal as InternalScope).subscribeAllUsecase.invoke(nativeId, it.currentScope())
            wrapped = listOf(null)
        } catch (error: Throwable) {
            if (error is DetailedException) {
                wrapped = listOf(error.code, error.reason, error.details)
            } else {
                wrapped = listOf(
                    error.javaClass.simpleName,
                    error.toString(),
                    "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                )
            }
        }
        reply.c(wrapped)
    }

    override fun invoke(listener: Any?) {
        val source = captured as p1_2
        (listener as Player.Listener).B(k0_2.X(source))
    }

}
