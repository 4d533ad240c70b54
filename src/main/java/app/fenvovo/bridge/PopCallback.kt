/*
 * Maps a Flutter pop channel reply to a Boolean for the handler. Any success is true whatever its
 * value, and an error or a missing handler is false.
 */
package app.fenvovo.bridge

import io.flutter.plugin.common.MethodChannel.Result as ChannelResult

class PopCallback(
   private val callback: FlutterPopResultHandler
) : ChannelResult {
   override fun success(result: Any?) {
      android.util.Log.d("FlutterChannelManager", "Flutter pop success 콜백 수신: $result")
      // The returned value is logged but otherwise ignored.
      callback.invoke(true)
   }

   override fun error(errorCode: String, message: String?, details: Any?) {
      android.util.Log.e("FlutterChannelManager", "Flutter pop 에러: $message")
      callback.invoke(false)
   }

   override fun notImplemented() {
      android.util.Log.w("FlutterChannelManager", "Flutter pop 구현되지 않음")
      callback.invoke(false)
   }
}
