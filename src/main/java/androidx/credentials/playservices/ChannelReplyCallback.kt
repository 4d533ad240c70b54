/*
 * Turns a channel reply into a Result for Z. c applies the reply rule, with ChannelErrorFactory
 * building the no-answer failure and ResultDelivery carrying both kinds of failure. onSuccess
 * passes Z and the value to a static method on HiddenActivity instead.
 */
package androidx.credentials.playservices

import callback.ResultDelivery
import channel.ChannelErrorFactory
import com.google.android.gms.tasks.OnSuccessListener
import tz.b_2
import webview.DetailedException

class ChannelReplyCallback(@JvmField val Z: Function1<Result<Unit>, Unit>) :
  OnSuccessListener<Any?>, b_2.d_2<Any?> {

  /**
   * Reply rule: a list longer than one is an error, a shorter list is success, and a non-list
   * means the channel gave no answer.
   */
  override fun c(o: Any?) {
    val function = Z
    if (o is List<*>) {
      if (o.size > 1) {
        // Entries 0 and 1 are cast to String and entry 2 may be null; e.g. a reply of "e1", "bad
        // input" and null fails with those three parts.
        ResultDelivery.deliver(
          Result.failure(DetailedException(o[0] as String, o[1] as String, o[2] as String?)),
          function
        )
        return
      }
      // Success calls Z directly rather than going through ResultDelivery, and the list's contents
      // aren't read.
      function(Result.success(Unit))
      return
    }
    ResultDelivery.deliver(
      ChannelErrorFactory.create(
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onLoadResource",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onLoadResource'.",
        ""
      ),
      function
    )
  }

  override fun onSuccess(o: Any?) {
    HiddenActivity.`$r8$lambda$xk6z1pBgwfylIivjcQlijI8e3RM`(Z, o)
  }

}
