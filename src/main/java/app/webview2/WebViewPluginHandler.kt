/*
 * Stateless adapter implementing several factory and callback interfaces. The bundle entry points
 * rebuild objects: a delegates to a static factory, and fromBundle restores a StarRatingInfo from
 * keys written in base 36. reply turns a list of more than one element into a DetailedException
 * failure and reports a non-list as a channel error. The keyData overload of a parses a serialized
 * ChaCha20-Poly1305 key into a ChaChaKey after checking its type URL, version and output prefix.
 */
package app.webview2

import aead.ChaChaKey
import aead.ChaChaParameters
import android.os.Bundle
import android.view.WindowInsets
import androidx.work.l_2
import app.util.FrgSubMainInsetsListener
import bytes.ImmutableBytes
import bytes.SecretKeyBytes
import channel.BasicMessageChannel
import checks.ViewUtils2
import com.google.crypto.tink.internal.b_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.naver.ads.internal.video.eb0
import com.naver.ads.internal.video.Bundleable
import listeners.Dispatch
import proto.ChaChaKeyProto
import results.ResultFailures
import stomp.StompConnection
import webviewapi.DetailedException
import java.security.GeneralSecurityException

class WebViewPluginHandler : ErrorConsumer.Creator, Dispatch.Handler2, Bundleable.Creator, b_2.a_2,
    BasicMessageChannel.PigeonFlutterApi {

    override fun a(bundle: Bundle): Bundleable {
        return eb0.b(bundle)
    }

    override fun fromBundle(bundle: Bundle): ErrorConsumer {
        // Keys are 0, 1 and 2 written in base 36, which gives "0", "1" and "2". containsAll is
        // true only when "0" holds 2, and a missing "0" reads as -1.
        val containsAll = bundle.getInt(Integer.toString(0, 36), -1) == 2
        ViewUtils2.checkArgument(containsAll)
        val intExtra: Int = bundle.getInt(Integer.toString(1, 36), 5)
        val floatExtra: Float = bundle.getFloat(Integer.toString(2, 36), -1.0f)
        // A missing rating reads as -1.0 and yields the one-argument StarRatingInfo. For example,
        // with key "1" absent and "2" set to 3.5, this returns StarRatingInfo(5, 3.5f).
        return if (floatExtra == -1.0f) StarRatingInfo(intExtra) else StarRatingInfo(intExtra, floatExtra)
    }

    override fun reply(o: Any?) {
        if (o is List<*>) {
            // An error reply carries code, message and details.
            if (o.size > 1) {
                val type = o[0] as String
                val message = o[1] as String
                val stacktrace = o[2] as String?
                ResultFailures.createFailure(DetailedException(type, message, stacktrace))
            }
        } else {
            // Any non-list reply, null included, is reported as a channel error for the
            // WebViewClient pigeon_newInstance channel.
            FrgSubMainInsetsListener.checkAndThrow(
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                ""
            )
        }
    }

    override fun invoke(o: Any?) {
        val body = o as StompConnection
    }

    @Throws(GeneralSecurityException::class)
    override fun a(keyData: s_2): l_2 {
        if (keyData.a != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
            throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        }

        try {
            val keyFormat = ChaChaKeyProto.parseFrom(keyData.c, ExtensionRegistryLite.getEmptyRegistry())
            if (keyFormat.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val outputPrefixType = keyData.e
            // Ordinal 1 maps to TINK, 2 and 4 to CRUNCHY, and 3 to NO_PREFIX. Ordinal 0 or any
            // higher value is rejected, with the enum's number in the message.
            val variant: ChaChaParameters.Variant = when (outputPrefixType.ordinal) {
                1 -> ChaChaParameters.Variant.TINK
                2, 4 -> ChaChaParameters.Variant.CRUNCHY
                3 -> ChaChaParameters.Variant.NO_PREFIX
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.number)
            }
            val key = keyFormat.getKeyValue().toByteArray()
            return ChaChaKey.create(variant, SecretKeyBytes(ImmutableBytes.copyFrom(key)), keyData.f)
        } catch (e: InvalidProtocolBufferException) {
            // Malformed proto bytes surface as GeneralSecurityException, so callers handle a
            // single exception type for bad key data.
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    companion object {
        @JvmStatic
        fun consumedWindowInsets(): WindowInsets {
            return WindowInsets.CONSUMED
        }
    }
}
