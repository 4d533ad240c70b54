/*
 * Serves two roles: as a Bundleable.Creator it passes the Bundle to c20_2.a, and as a Pigeon reply
 * handler it sorts replies from the SslCertificateDName.pigeon_newInstance channel into success, a
 * DetailedException built from the reply, or a channel error. The companion adds static helpers
 * for signing info and logging.
 */
package app.credential

import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.os.Bundle
import channel.PigeonChannel
import com.google.android.gms.internal.ads.zzee
import com.naver.ads.internal.video.c20_2
import com.naver.ads.internal.video.Bundleable
import errors.DetailedException
import app.util.FrgSubMainInsetsListener

/**
 * 合併的回調：由 Bundle 建立 Bundleable，並處理 SslCertificateDName.pigeon_newInstance 通道的回覆。
 */
class SslCertificateDNameChannelHandler : Bundleable.Creator,
    PigeonChannel.PigeonFlutterApi {

    override fun a(bundle: Bundle): Bundleable {
        return c20_2.a(bundle)
    }

    /**
     * A list with one element or none counts as success; a non-list reply, null included, is
     * reported as channel-error naming the channel.
     */
    override fun onMessage(message: Any?) {
        if (message is List<*>) {
            // 回覆清單含多個元素時代表錯誤（code、message、details）
            if (message.size > 1) {
                Result.failure<Unit>(DetailedException(message[0] as String, message[1] as String, message[2] as String?))
            } else {
                Result.success(Unit)
            }
        } else {
            FrgSubMainInsetsListener.callI("dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance", "channelName", "channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance'.", "")
        }
    }

    companion object {
        @JvmStatic
        fun getSigningInfo(info: PackageInfo): SigningInfo? {
            return info.signingInfo
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, text: String, value: Int, tag: String) {
            builder.append(text)
            builder.append(value)
            zzee.zzc(tag, builder.toString())
        }
    }
}
