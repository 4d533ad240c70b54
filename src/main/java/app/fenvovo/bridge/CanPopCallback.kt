/*
 * Turns a Flutter canPop channel reply into a Boolean for the callback and logs each of the three
 * outcomes.
 */
package app.fenvovo.bridge

import io.flutter.plugin.common.MethodChannel.Result as ChannelResult

class CanPopCallback(
   private val callback: ActionCallback
) : ChannelResult {
   override fun success(result: Any?) {
      android.util.Log.d("FlutterChannelManager", "Flutter canPop success 콜백 수신: $result")
      // A reply that is null or not a Boolean counts as false.
      callback.invoke((result as? Boolean) ?: false)
   }

   /**
    * Errors report false, and so does a missing Dart handler below.
    */
   override fun error(errorCode: String, message: String?, details: Any?) {
      android.util.Log.e("FlutterChannelManager", "Flutter canPop 에러: $message")
      callback.invoke(false)
   }

   override fun notImplemented() {
      android.util.Log.w("FlutterChannelManager", "Flutter canPop 구현되지 않음")
      callback.invoke(false)
   }
}
