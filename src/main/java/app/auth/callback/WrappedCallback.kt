/*
 * Forwards each implemented callback by casting the stored target to the type that callback
 * expects and calling into it. Rx results go to a LoginResponseHandler, activity results to a
 * NidOAuthBridgeActivity, the no-argument callback to a QuareMexFragment, and message-channel
 * calls deny a PermissionRequest. A given instance only works for the callback that matches its
 * target's type; any other callback throws ClassCastException.
 */
package app.auth.callback

import android.util.Log
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResult
import activityresult.Listener
import app.interest.QuareMexFragment
import io.flutter.plugin.common.BasicMessageChannel
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.maps.map.c_2
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import retrofit2.Response

class WrappedCallback(val target: Any) : g00.RxConsumer<Any?>, Listener, hu_2.a_2, c_2.b_2, BasicMessageChannel.MessageHandler<Any?>
{
    /**
     * The result must be a Retrofit Response, or the cast throws.
     */
    override fun accept(result: Any?)
    {
        (target as LoginResponseHandler).invoke(result as Response<*>)
    }

    override fun onActivityResult(result: Any?)
    {
        val activity = target as NidOAuthBridgeActivity
        activity.o().a0 = false
        // Only the Intent inside the ActivityResult is forwarded; the result code is not passed
        // on.
        activity.q((result as ActivityResult).data)
    }

    override fun a()
    {
        val mapFragment = target as QuareMexFragment
        // isSearchRunning is cleared before requestAreaSearch is called with this same fragment.
        mapFragment.viewModel.isSearchRunning = false
        QuareMexFragment.requestAreaSearch(mapFragment, null, 3)
    }

    override fun invoke(event: Any?)
    {
        m60_2.b((target as m60_2.g_2), (event as g20_2.g_2))
    }

    // Denies the web permission request and replies with an empty result or the error details
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>)
    {
        // The message must be a list whose first element is a PermissionRequest. This cast runs
        // outside the try, so a wrong shape throws instead of being replied.
        val request = (message as List<Any?>)[0] as PermissionRequest
        val replyList: List<Any?> = try {
            request.deny()
            // On success the reply is a one-element list that holds null.
            listOf(null)
        } catch (e: Throwable) {
            // A FlutterError is replied with three of its fields. Any other throwable is replied
            // with its class name, its text, and its cause plus stack trace.
            if (e is zz.FlutterError) {
                listOf(e.Z, e.a0, e.b0)
            } else {
                listOf(
                    e.javaClass.simpleName,
                    e.toString(),
                    "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                )
            }
        }
        reply.reply(replyList)
    }
}
