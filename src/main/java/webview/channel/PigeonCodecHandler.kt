/*
 * Acts as the channel's codec and reply handler. apply turns an outgoing ProtoMessage into bytes.
 * reply sorts the incoming answer into three cases: not a list is a connection error, a list of
 * two or more items is a failure, and anything else is success. The companion maps haptic feedback
 * type strings to the ints 1 to 5.
 */
package webview.channel

import app.util.PigeonUtils
import codec.PigeonHostApi
import io.flutter.plugin.common.BasicMessageChannel
import pigeon.DetailedException
import pigeon.PigeonConstants
import proto.ProtoMessage

/**
 * Encodes protobuf messages as byte arrays and handles replies on the
 * geolocation permissions prompt channel.
 */
class PigeonCodecHandler : PigeonHostApi, BasicMessageChannel.Reply<Any?> {
    override fun apply(message: Any?): ByteArray {
        // Any message that is not a ProtoMessage fails the cast.
        return (message as ProtoMessage).toByteArray()
    }

    override fun reply(message: Any?) {
        if (message !is List<*>) {
            PigeonUtils.createConnectionError(
                "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsShowPrompt",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsShowPrompt'.",
                "",
            )
            PigeonConstants.resultCode
            return
        }
        // A failure reply is read as code, message and optional details at indices 0 to 2. An
        // empty or one-item list counts as success.
        if (message.size > 1) {
            Result.failure<Unit>(DetailedException(message[0] as String, message[1] as String, message[2] as String?))
        } else {
            Result.success(Unit)
        }
        PigeonConstants.resultCode
    }

    companion object {
        @JvmStatic
        fun parseHapticFeedbackType(str: String?): Int {
            // values 1..5 stand for the five haptic feedback types
            for (e in 1..5) {
                // Candidate 1 matches only a null input. For example, null returns 1,
                // "HapticFeedbackType.heavyImpact" returns 4, and "heavyImpact" matches nothing,
                // because the comparison is exact and case-sensitive.
                val name: String? = if (e == 1) {
                    null
                } else if (e == 2) {
                    "HapticFeedbackType.lightImpact"
                } else if (e == 3) {
                    "HapticFeedbackType.mediumImpact"
                } else if (e == 4) {
                    "HapticFeedbackType.heavyImpact"
                } else if (e == 5) {
                    "HapticFeedbackType.selectionClick"
                } else {
                    throw NullPointerException()
                }
                if ((name == null && str == null) || (name != null && name == str)) {
                    return e
                }
            }
            // Thrown for any non-null string other than the four names, including "".
            throw NoSuchFieldException("No such HapticFeedbackType: $str")
        }
    }
}
