/*
 * Routes three callback interfaces to one target object that is cast per entry point. accept hands
 * the value to a ComposeLambda whatever the type; b unpacks a message, calls the API and replies;
 * c forwards a Bundle.
 */
package app.ui.callbacks2

import android.os.Bundle
import app.compose.lambdas.ComposeLambda
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

class PigeonMessageHandler(
    private val target: Any,
    private val type: Int
) : g00.RxConsumer<Any?>, pn.a_2, tz.b_2.c_2<Any?> {

    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                (target as ComposeLambda)(value)
            }
            else -> {
                (target as ComposeLambda)(value)
            }
        }
    }

    override fun b(raw: Any?, reply: tz.Reply<Any?>) {
        val api = target as yz.h_2
        // Expects a key String, a Long and an options object in that order; bad input throws
        // before the try block and no reply is sent.
        val args = raw as List<Any?>
        val key = args[0] as String
        val longValue = args[1] as Long
        val policy = args[2] as SharedPreferencesPigeonOptions
        val result = try {
            api.i(key,longValue,policy)
            listOf<Any?>(null)
        } catch (error: Throwable) {
            uq.b_2.a(error)
        }

        // On success the reply is a one-element list holding null.
        reply.c(result)
    }

    override fun c(bundle: Bundle) {
        (target as nn.a_2).a.c(bundle)
    }
}
