/*
 * Holds a callback that takes a Result<Unit>. As a reply handler, it turns a channel reply into
 * success or a DetailedException failure. As a Play services success listener, it passes the value
 * and the callback on to HiddenActivity.
 */
package androidx.credentials.playservices

import callback.ResultDelivery
import channel.ChannelErrorFactory
import com.google.android.gms.tasks.OnSuccessListener
import tz.b_2
import webview.DetailedException

class p_2(@JvmField val Z: Function1<Result<Unit>, Unit>) :
  OnSuccessListener<Any?>, b_2.d_2<Any?> {

  override fun c(o: Any?) {
    val function = Z
    if (o is List<*>) {
      // A reply with more than one element is an error reply: elements 0, 1 and 2 become the
      // exception's arguments.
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
    // Any non-list reply, null included, becomes a channel error naming doUpdateVisitedHistory.
    ResultDelivery.deliver(
      ChannelErrorFactory.create(
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.",
        ""
      ),
      function
    )
  }

  override fun onSuccess(o: Any?) {
    HiddenActivity.`$r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ`(Z, o)
  }

}
