/*
 * Logs how Flutter answered a map event, printing the sent event data on success. No outcome is
 * passed back to the sender.
 */
package app.fenvovo.bridge

import io.flutter.plugin.common.MethodChannel.Result as ChannelResult

class GoGibMapEventCallback(
   private val eventData: Map<String, Double>
) : ChannelResult {
   override fun success(result: Any?) {
      android.util.Log.d("FlutterChannelManager", "GoGibReadMapEvent event sent successfully: $eventData")
   }

   /**
    * Errors are only logged and are not rethrown.
    */
   override fun error(errorCode: String, message: String?, details: Any?) {
      android.util.Log.e("FlutterChannelManager", "Error sending GoGibReadMapEvent event: $message")
   }

   override fun notImplemented() {
      android.util.Log.w("FlutterChannelManager", "onGoGibReadMapEvent not implemented in Flutter")
   }
}
