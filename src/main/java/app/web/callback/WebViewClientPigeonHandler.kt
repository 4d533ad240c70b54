/*
 * Adapts one delegate to four interfaces: channel handlers chosen by kind, a value consumer, a
 * Sentry scope callback that sets the replay id, and a handler source that registers through a
 * deferred proxy. Each method casts delegate to the type it needs and ignores kind outside b, so
 * only methods that match the delegate's actual type can succeed.
 */
package app.web.callback

import android.util.Log
import android.webkit.WebViewClient

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.r_2

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import sources.DisabledHandlerSource
import sources.HandlerSource
import sources.SourceHandler

import proxies.DeferredSourceProxy

import lists.ListUtils2
import lists.ResultWrapper

import errors.ErrorMapper

import zz.FlutterError
import zz.WebViewClientProxyApi
import zz.ProxyApiRegistrar
import zz.z0_2

import geolocation.MultiCaseFunction1

import events.ResultCallback

class WebViewClientPigeonHandler(val delegate: Any, val kind: Int) :
    ResultCallback<Any?>, ScopeCallback, HandlerSource,
    tz.b_2.c_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun b(message: Any?, reply: tz.Reply) {
        // Kind 4 stores a string value under a key; every other kind sets the boolean a
        // WebViewClient returns from shouldOverrideUrlLoading.
        when (kind) {
            4 -> {
                val api = delegate as yz.h_2
                // Arguments are [key, value, options]; these casts sit outside the try, so bad
                // arguments throw instead of replying with an error.
                val args = message as List<Any?>
                val keyArg = args[0] as String
                val valueArg = args[1] as String
                val optionsArg = args[2] as SharedPreferencesPigeonOptions
                val wrapped =
                    try {
                        api.m(keyArg, valueArg, optionsArg)
                        ResultWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        ErrorMapper.wrapError(exception)
                    }
                reply.c(wrapped)
            }
            else -> {
                // Arguments are [client, flag]; e.g. [impl, true] for a WebViewClientImpl sets
                // impl.b to true and replies with a wrapped null.
                val api = delegate as z0_2
                val args = message as List<Any?>
                val pigeonInstanceArg = args[0] as WebViewClient
                val returnValueArg = args[1] as Boolean
                val wrapped =
                    try {
                        // This cast is inside the try, so a delegate that is not a
                        // WebViewClientProxyApi produces an error reply rather than an uncaught
                        // throw.
                        val proxyApi = api as WebViewClientProxyApi
                        // WebViewClientProxyApi.a_2 clients store the value directly. Any other client must be a
                        // WebViewClientProxyApi.WebViewClientImpl, or the call fails with IllegalStateException, which is sent
                        // back as an error reply.
                        if (pigeonInstanceArg is WebViewClientProxyApi.a_2) {
                            pigeonInstanceArg.Z = returnValueArg
                        } else {
                            // This cast fails if proxyApi.a is not a ProxyApiRegistrar, and that failure also
                            // becomes an error reply.
                            proxyApi.a as ProxyApiRegistrar
                            if (pigeonInstanceArg !is WebViewClientProxyApi.WebViewClientImpl) {
                                throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                            }
                            pigeonInstanceArg.b = returnValueArg
                        }
                        ResultWrapper.wrap(null)
                    } catch (exception: Throwable) {
                        // FlutterError errors keep their own code, message and details. Other errors report
                        // the class name, text, cause and stack trace.
                        if (exception is FlutterError) {
                            ListUtils2.of(arrayOf<Any?>(exception.Z, exception.a0, exception.b0))
                        } else {
                            ListUtils2.of(
                                arrayOf(
                                    exception.javaClass.simpleName,
                                    exception.toString(),
                                    "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                                )
                            )
                        }
                    }
                reply.c(wrapped)
            }
        }
    }

    /**
     * kind plays no part here; delegate must be a MultiCaseFunction1.
     */
    override fun accept(p1: Any?) {
        (delegate as MultiCaseFunction1)(p1)
    }

    override fun run(scope: IScope) {
        // The scope's replay id is taken from the delegate's f() each time this runs.
        scope.setReplayId((delegate as r_2).f())
    }

    override fun register(handler: SourceHandler) {
        val instance = (delegate as DeferredSourceProxy)
        // Locking on the proxy makes the disabled check, the pending add and the registration one
        // step for any other code that synchronizes on the same instance.
        synchronized(instance) {
            // Keep handlers registered while the source is still disabled.
            if (instance.source is DisabledHandlerSource) {
                instance.pendingHandlers.add(handler)
            }
            // Registration on the current source happens in both cases, so a handler queued while
            // disabled is also passed to the disabled source.
            instance.source.register(handler)
        }
    }

}
