/*
 * Wraps one stored object and a selector. accept invokes a DispatchingLambda or a NotifyHandler. c
 * turns a channel reply into a Result<Unit> for the stored callback. onFailure hands the
 * exception, together with the stored HiddenActivity, to a HiddenActivity helper.
 */
package androidx.credentials.playservices

import callback.ResultDelivery
import channel.ChannelErrorFactory
import com.google.android.gms.tasks.OnFailureListener
import app.functions.DispatchingLambda
import notify.NotifyHandler
import result.ResultCallback
import tz.b_2
import webview.DetailedException

class s_2(o: Any?, i: Int) :
  OnFailureListener, ResultCallback<Any?>, b_2.d_2<Any?> {

  /**
   * Selector for accept: 2 routes to NotifyHandler, and 1 or any other value routes to
   * DispatchingLambda.
   */
  @JvmField
  val Z: Int = i

  @JvmField
  val a0: Any? = o

  override fun accept(o: Any?) {
    when (Z) {
      1 -> (a0 as DispatchingLambda).invoke(o)
      2 -> (a0 as NotifyHandler).invoke(o)
      else -> (a0 as DispatchingLambda).invoke(o)
    }
  }

  override fun c(o: Any?) {
    @Suppress("UNCHECKED_CAST")
    val function = a0 as Function1<Result<Unit>, Unit>
    if (o is List<*>) {
      // More than one element means an error reply built from elements 0, 1 and 2.
      if (o.size > 1) {
        ResultDelivery.deliver(
          Result.failure(DetailedException(o[0] as String, o[1] as String, o[2] as String?)),
          function
        )
        return
      }
      function(Result.success(Unit))
      return
    }
    // A non-list reply, null included, becomes a channel error naming onReceivedLoginRequest.
    ResultDelivery.deliver(
      ChannelErrorFactory.create(
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest'.",
        ""
      ),
      function
    )
  }

  override fun onFailure(e: Exception) {
    HiddenActivity.`$r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y`(a0 as HiddenActivity, e)
  }

}
