/*
 * Routes one untyped target to three callback interfaces; each method casts target to the type it
 * needs, so an instance serves only the call that matches its target.
 */
package app.bridge3

import quaribex.QuariBexManager
import com.naver.ads.internal.video.bd_2
import com.naver.ads.internal.video.fc_2
import com.naver.ads.internal.video.jr_2
import tz.b_2
import yz.SharedPreferencesPigeonOptions
import yz.h_2

class CallbackAdapter(@JvmField val target: Any?) : fc_2, b_2.c_2,
    io.reactivex.rxjava3.functions.Action {
    override fun run() {
        (target as QuariBexManager).run {
            // onConnected runs before active is set, so the listener still sees the earlier value
            // of active.
            listener?.onConnected()
            active = true
        }
    }

    override fun a(p1: Any?) {
        (target as jr_2.a_2).a((p1 as bd_2))
    }

    override fun b(p1: Any?, p2: tz.Reply) {
        (target as h_2).run {
            // args must hold a String key at index 0 and the options at index 1; a shorter list or
            // other types throw here, before the try.
            val args = p1 as List<Any?>
            val key = args[0] as String
            val options = args[1] as SharedPreferencesPigeonOptions
            val pigeonResult = try {
                listOf(
                    a(
                        key,
                        options
                    )
                )
            } catch (e: Throwable) {
                uq.b_2.a(e)
            }
            p2.c(pigeonResult)
        }
    }

}
