/*
 * Adapts one delegate object to three callback interfaces. The success listener passes it to the
 * app set ID data source, and the result callback calls it as a ResultAction. The message handler
 * ignores it and replies with the certificate's not-before time in milliseconds, or with an error
 * list.
 */
package com.unity3d.ads.core.data.datasource

import actions.ResultAction
import android.net.http.SslCertificate
import android.util.Log
import bridge.DetailedException
import callbacks.ResultCallback
import com.applovin.impl.StringConcatHelper
import com.google.android.gms.tasks.OnSuccessListener
import messaging.MessageChannel.MessageHandler
import messaging.MessageReply

class ResultForwarder(val delegate: Any?) : OnSuccessListener<Any?>, ResultCallback<Any?>, MessageHandler {
    override fun onSuccess(result: Any?) {
        // The cast checks only Function1; its type arguments are erased at runtime.
        AndroidAppSetIdDataSource.onAppSetIdResult(delegate as Function1<Any?, Unit>, result)
    }

    override fun accept(result: Any?) {
        (delegate as ResultAction).invoke(result)
    }

    override fun onMessage(message: Any?, reply: MessageReply) {
        // Casting and indexing happen outside the try, so a malformed or empty message throws and
        // no reply is sent.
        val args = message as List<Any?>
        val certificate = args[0] as SslCertificate
        val wrapped: List<Any?> = try {
            val validNotBeforeDate = certificate.validNotBeforeDate
            // A null date gives a one-element list holding null.
            listOf(validNotBeforeDate?.time)
        } catch (exception: Throwable) {
            // Failures are sent back as a three-element list instead of a result.
            if (exception is DetailedException) {
                listOf(exception.code, exception.message, exception.details)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    StringConcatHelper.c("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                )
            }
        }
        reply.reply(wrapped)
    }
}
