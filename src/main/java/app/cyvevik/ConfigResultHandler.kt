/*
 * Handles two kinds of result. A finished AdInfo task stores its successful, non-null result into
 * SdkState.config. A channel reply with at least two list entries becomes a DetailedException
 * failure, and any non-list reply goes to checkAndThrow as a channel-error.
 */
package app.cyvevik

import adinfo.AdInfo
import app.util.FrgSubMainInsetsListener
import errors.DetailedException
import messaging.ReplyChannel
import task.impl.DeferredTask
import tasks.OnCompleteListener2

internal class ConfigResultHandler :
  OnCompleteListener2<AdInfo>,
  ReplyChannel.PigeonFlutterApi {
  override fun onComplete(task: DeferredTask<AdInfo>) {
    // Failed tasks and null results leave the previous config in place.
    if (task.isSuccessful) {
      val config = task.result
      if (config != null) {
        SdkState.config = config
      }
    }
  }

  override fun onReply(reply: Any?) {
    if (reply is List<*>) {
      if (reply.size > 1) {
        val code = reply[0] as String
        val message = reply[1] as String
        val details = reply[2] as String?
        Result.failure<Unit>(DetailedException(code, message, details))
      }
    } else {
      FrgSubMainInsetsListener.checkAndThrow(
        "dev.flutter.pigeon.webview_flutter_android.WebSettingsCompat.pigeon_newInstance",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettingsCompat.pigeon_newInstance'.",
        "",
      )
    }
  }
}
