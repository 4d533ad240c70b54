/*
 * Forwards map SDK authentication failures to the channel as an "onAuthFailed" call whose
 * arguments map holds the error's code and message.
 */
package plugin.bridge

import android.content.Context
import com.naver.maps.map.NaverMapSdk
import tz.l_2

class AuthChannelHandler(val context: Context, val channel: l_2) {

    init {
        // Registers a method-call handler bound to this instance as soon as it is constructed.
        channel.b(AuthMethodCallHandler(this))
    }

    fun notifyAuthFailed(error: NaverMapSdk.AuthFailedException) {
        val code = error.Z
        val message = error.message
        channel.a(
            "onAuthFailed",
            mapOf(
                "code" to code,
                "message" to message
            ),
            null as l_2.d_2?
        )
    }

}
