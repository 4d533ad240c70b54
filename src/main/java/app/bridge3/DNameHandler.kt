/*
 * Answers a channel message by reading the uName of the SslCertificate.DName at index 0 and
 * replying through p2, while a forwards a bd_2 to a ca0 target.
 */
package app.bridge3

import android.net.http.SslCertificate
import android.util.Log
import com.naver.ads.internal.video.bd_2
import com.naver.ads.internal.video.ca0
import com.naver.ads.internal.video.fc_2
import tz.b_2
import zz.q0_2

class DNameHandler(@JvmField val target: Any?) : b_2.c_2,
    fc_2 {
    override fun a(p1: Any?) {
        (target as ca0).a((p1 as bd_2))
    }

    override fun b(p1: Any?, p2: tz.Reply) {
        (target as q0_2).run {
            val args = p1 as List<Any?>
            // The cast happens outside the try, so a wrong argument type throws from b rather than
            // becoming an error reply.
            val name = args[0] as SslCertificate.DName
            val pigeonResult = try {
                // Success is wrapped as a one-element list; the catch branch yields three elements
                // instead.
                listOf(name.uName)
            } catch (e: Throwable) {
                // zz.FlutterError supplies its own three fields; any other throwable is described by class
                // name, text and stack trace.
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
}
