/*
 * Implements three callbacks: a channel reply that turns a list into a success or failure Result
 * and reports a channel error for anything else, a creator that builds a Bundleable from a Bundle,
 * and a listener whose invoke does nothing; the companion records a timer reading on one trace,
 * then finishes another.
 */
package app.webview

import android.os.Bundle
import app.channel.MessageChannel
import app.error.DetailedException
import app.events.EventSource
import app.perf.PerfTrace
import app.stomp.StompConnection
import app.util.FrgSubMainInsetsListener
import com.google.firebase.perf.util.Timer
import com.naver.ads.internal.video.fj_2
import com.naver.ads.internal.video.Bundleable

/** Reply handler for the WebViewPoint channel, plus a few small factories and callbacks. */
class WebViewPointHandler : MessageChannel.Reply<Any?>, Bundleable.Creator, EventSource.Listener<StompConnection> {
  companion object {
    @JvmStatic
    fun sendTimerResult(timer: Timer, perfTrace: PerfTrace, dioTrace: PerfTrace) {
      // The metric goes on perfTrace before dioTrace is handed to ObserverEntry.finish.
      perfTrace.putMetric(timer.c())

      ObserverEntry.finish(dioTrace)
    }
  }

  override fun a(bundle: Bundle): Bundleable {
    return fj_2(bundle)
  }

  override fun reply(value: Any?) {
    // The resulting Result values are not passed on to any callback.
    if (value is List<*>) {
      // A list of two or more elements is read as code, message and details; an empty or
      // one-element list counts as success.
      if (value.size > 1) {
        val code = value.get(0) as String
        val message = value.get(1) as String
        val details = value.get(2) as String?
        Result.failure<Unit>(DetailedException(code, message, details))
      } else {
        Result.success(Unit)
      }
    } else {
      // Any non-list value, null included, goes to channelError with the channel name and error
      // text.
      FrgSubMainInsetsListener.channelError(
        "dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
        ""
      )
    }
  }

  override fun invoke(connection: StompConnection) {}
}
