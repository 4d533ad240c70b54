package app.callback2

import android.util.Log
import android.webkit.ClientCertRequest
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.ad.b_2
import java.security.PrivateKey
import java.security.cert.X509Certificate
import app.interest.ConditionResponseFunction
import zz.g0_2
import zz.i_2

class ClientCertHandler(private val target: Any?, private val kind: Int) : g00.RxConsumer, s.ValueFunction, tz.b_2.c_2 {
    override fun accept(t: Any?) {
        when (kind) {
            // Kinds 0, 2, 3 and 4 forward to a ResponseOrErrorHandler; every other kind goes to a
            // ConditionResponseFunction.
            0, 2, 3, 4 -> (target as ResponseOrErrorHandler).invoke(t)
            else -> (target as ConditionResponseFunction).invoke(t)
        }
    }

    override fun apply(t: Any?): Any {
        return b_2.w(target as b_2, t as h5_2)
    }

    override fun b(o: Any?, reply: tz.Reply) {
        val api = target as g0_2
        val args = o as List<Any?>
        val request = args[0] as ClientCertRequest
        val key = args[1] as PrivateKey
        val chain = args[2] as List<X509Certificate>


        // Failures never escape b. A FlutterError replies with its Z, a0 and b0 fields, and any other
        // throwable with its class name, text, and cause plus stack trace. Success replies with a
        // single null.
        val response: List<Any?> = try {
            api as i_2
            request.proceed(key, chain.toTypedArray())
            listOf(null)
        } catch (t: Throwable) {
            if (t is zz.FlutterError) {
                listOf(t.Z, t.a0, t.b0)
            } else {
                listOf(
                    t.javaClass.getSimpleName(),
                    t.toString(),
                    "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                )
            }

        }
        reply.c(response)
    }
}
