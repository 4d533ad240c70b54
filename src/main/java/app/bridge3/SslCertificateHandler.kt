/*
 * Answers a channel message with the expiry time of the SslCertificate at index 0; invoke forwards
 * a g20_2.g_2 to m60_2.e together with target.
 */
package app.bridge3

import android.net.http.SslCertificate
import android.util.Log
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import tz.b_2
import zz.p0_2

class SslCertificateHandler(@JvmField val target: Any?) :
    b_2.c_2, hu_2.a_2 {
    override fun b(p1: Any?, p2: tz.Reply) {
        (target as p0_2).run {
            val args = p1 as List<Any?>
            val certificate = args[0] as SslCertificate
            val pigeonResult = try {
                // validNotAfterDate is a Date, so time is milliseconds since the epoch. A
                // certificate with no expiry date gets a one-element list holding null.
                listOf(certificate.validNotAfterDate?.time)
            } catch (e: Throwable) {
                if (e is zz.FlutterError) {
                    listOf(e.Z, e.a0, e.b0)
                } else {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
            }
            p2.c(pigeonResult)
        }
    }

    override fun invoke(p1: Any?) {
        m60_2.e(target as m60_2.g_2, (p1 as g20_2.g_2))
    }
}
