/*
 * One callback object serves several unrelated interfaces by casting target to the type each
 * method expects. It must be built with a target that fits the interface through which it will be
 * called, and kind is read only by accept. onMessage grants a web permission request and replies
 * with a result list. then starts two profile loads together and chains a continuation after both
 * finish.
 */
package login.oauth

import android.util.Log
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResult
import app.belrinex.SaveResponseHandler
import bridge.DetailedException
import callback.ResultCallback
import channel.BasicMessageChannel
import channel.ErrorReporter
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import profile.ProfileTaskContinuation
import profile.ProfileTasks
import result.Listener
import search.SearchPopupCallback

// Shared callback implementation; kind selects how target is used in accept().
class MultiCallback(val target: Any?, val kind: Int) :
    Listener,
    SuccessContinuation<Any?, Any?>,
    ResultCallback,
    hu_2.a_2,
    BasicMessageChannel.MessageHandler {
    override fun accept(p0: Any?) {
        when (kind) {
            // kind 2 selects SaveResponseHandler, and any other value treats target as a
            // SearchPopupCallback.
            2 -> (target as SaveResponseHandler).invoke(p0)
            else -> (target as SearchPopupCallback).invoke(p0)
        }
    }

    override fun onMessage(p0: Any?, p1: ErrorReporter) {
        // The message must be a list holding the PermissionRequest first and the resource names
        // second. A different shape throws here, outside the try, and no reply is sent.
        val list = p0 as List<Any?>
        val request = list[0] as PermissionRequest
        val resources = list[1] as List<String>
        val wrapped: List<Any?> = try {
            request.grant(resources.toTypedArray())
            // Success replies with a one-element list holding null. Failures reply with three
            // elements. For example, IllegalStateException("x") gives "IllegalStateException", its
            // toString text, and a cause-and-stack-trace string.
            listOf(null)
        } catch (exception: Throwable) {
            if (exception is DetailedException) {
                listOf(exception.code, exception.errorMessage, exception.details)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"
                )
            }
        }
        p1.reply(wrapped)
    }

    override fun invoke(p0: Any?) {
        m60_2.a(
            target as m60_2.g_2,
            p0 as g20_2.g_2
        )
    }

    override fun onActivityResult(p0: Any?) {
        val activity = target as NidOAuthBridgeActivity
        val result = p0 as ActivityResult
        activity.o().a0 = false
        activity.q(result.a0)
    }

    override fun then(p0: Any?): Task<Any?> {
        val profileTasks = target as ProfileTasks
        val task = profileTasks.firstSource.loadTask()
        val task1 = profileTasks.secondSource.loadTask()
        // whenAllComplete completes once both tasks finish, even if one fails, so the continuation
        // receives both tasks and runs on profileTasks.executor.
        return Tasks.whenAllComplete(task, task1)
            .continueWithTask(profileTasks.executor, ProfileTaskContinuation(profileTasks, task, task1))
    }
}
