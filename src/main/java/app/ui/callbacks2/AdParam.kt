/*
 * Forwards calls to target in two ways. b reads a Long identifier from the first element of the
 * message, registers a new WebChromeClientImpl for the target under that identifier, and replies
 * with a list. accept casts target by kind and invokes it with the item. b ignores kind.
 */
package app.ui.callbacks2

import android.util.Log
import app.home.ActionHandler
import app.belrinex.KeywordMatchHandler

class AdParam(private val target:Any?,private val kind:Int):
    g00.RxConsumer,
    tz.b_2.c_2 {
    override fun b(message: Any?, reply: tz.Reply) {
        val api = target as zz.u0_2
        val v = message as kotlin.collections.List<Any?>
        val identifier = v[0] as Long
        // 将结果或异常包装为回复列表
        val wrapped: kotlin.collections.List<Any?> = try {
            // The instance manager is reached through the target's registrar, so target must be a
            // WebChromeClientProxyApi whose a is a ProxyApiRegistrar.
            val instanceManager = ((api as zz.WebChromeClientProxyApi).a as zz.ProxyApiRegistrar).b
            instanceManager.a(identifier, zz.WebChromeClientProxyApi.WebChromeClientImpl(api))
            // A one-element list holding null marks success.
            listOf(null)
        } catch (exception: Throwable) {
            // zz.FlutterError supplies its own three fields. Other throwables report their class name,
            // their toString, and the cause with the stack trace.
            if (exception is zz.FlutterError) {
                listOf(exception.Z, exception.a0, exception.b0)
            } else {
                listOf(
                    exception::class.java.simpleName,
                    exception.toString(),
                    "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"
                )
            }
        }
        // The reply is sent on both the success path and the error path.
        reply.c(wrapped)
    }

    override fun accept(p1: Any?) {
        when(kind){

            0->{
                val command = target as BffDisplayService
                command(p1)
            }
            1->{
                val command = target as KeywordMatchHandler
                command(p1)
            }
            2->{
                val command = target as ActionHandler
                command(p1)
            }
            else ->{
                val command = target as ActionHandler
                command(p1)
            }
        }
    }
}
