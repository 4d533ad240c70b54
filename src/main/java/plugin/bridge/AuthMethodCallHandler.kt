/*
 * Answers every method call arriving on the auth channel as not implemented, whatever its name or
 * arguments. Nothing is read from the call.
 */
package plugin.bridge

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The auth channel's handler of calls from the Dart side; the channel only reports failures to
 * Dart (AuthChannelHandler.notifyAuthFailed), so a call from Dart is answered as not implemented.
 */
class AuthMethodCallHandler(val owner: AuthChannelHandler) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }
}
