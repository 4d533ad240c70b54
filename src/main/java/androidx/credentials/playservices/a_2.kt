/*
 * Lets one stored object answer several callback contracts: task success and completion, an
 * Rx-style consumer, a message handler and u0_2.c_2. Only accept reads activityFragmentHelper to
 * pick the type that own is cast to. The other methods always cast own to one fixed type, so a
 * wrong pairing fails with ClassCastException.
 */
package androidx.credentials.playservices

import app.match.t0_2
import android.util.Log
import android.webkit.WebView
import com.applovin.impl.StringConcatHelper
import com.applovin.impl.u0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import d10.v_2
import g00.RxConsumer
import app.ui.callbacks2.g0_2
import java.util.concurrent.ScheduledFuture
import app.codeselect.x_2
import tz.b_2

class a_2(
    val own: Any?,
    val activityFragmentHelper: Int,
) : OnSuccessListener<Any?>, u0_2.c_2, OnCompleteListener<Any?>, RxConsumer, b_2.c_2 {

    override fun a(b: u0_2.b_2) {
        u0_2.f(own as u0_2, b)
    }

    override fun accept(arg: Any?) {
        // Modes 3 to 7 each pick a type; any other value, such as 0 or 8, falls to fd.m_2.
        when (activityFragmentHelper) {
            3 -> (own as fd.f_2).invoke(arg)
            4 -> (own as g0_2).invoke(arg)
            5 -> (own as nc.q_2).invoke(arg)
            6 -> (own as t0_2).invoke(arg)
            7 -> (own as x_2).invoke(arg)
            else -> (own as fd.m_2).invoke(arg)
        }
    }

    // Replies whether the WebView can go back, or with the wrapped error.
    override fun b(message: Any?, reply: tz.Reply) {
        // The message must be a list whose first element is a WebView.
        val view = (message as List<*>)[0] as WebView
        val wrapped: List<*> = try {
            v_2.c(view.canGoBack())
        } catch (exception: Throwable) {
            // zz.FlutterError already carries code, message and details. Other throwables are described by
            // class name, text, cause and stack trace.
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
        // Replies once, with either the value from v_2.c or the three-element error list.
        reply.c(wrapped)
    }

    /**
     * Cancels the scheduled future without interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (own as ScheduledFuture<*>).cancel(false)
    }

    override fun onSuccess(o: Any?) {
        CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(own as Function1<*, *>, o)
    }
}
