/*
 * Logs how Flutter answered a recruit scrap event, printing the sent data on success. Nothing is
 * reported back.
 */
package app.fenvovo.bridge

import io.flutter.plugin.common.MethodChannel.Result as ChannelResult

class ScrapResultCallback(
   private val resultData: Map<String, Any>
) : ChannelResult {
   override fun success(result: Any?) {
      android.util.Log.d("FlutterChannelManager", "Scrap result sent successfully: $resultData")
   }

   /**
    * Failures are only logged.
    */
   override fun error(errorCode: String, message: String?, details: Any?) {
      android.util.Log.e("FlutterChannelManager", "Error sending scrap result: $message")
   }

   override fun notImplemented() {
      android.util.Log.w("FlutterChannelManager", "onRecruitScrapEvent not implemented in Flutter")
   }
}
