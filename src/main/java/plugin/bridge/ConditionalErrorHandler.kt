/*
 * Routes an auth failure either to the channel handler or to the reply fallback, chosen once by
 * the constructor flag.
 */
package plugin.bridge

import com.naver.maps.map.NaverMapSdk

class ConditionalErrorHandler(
    val useFirst: Boolean,
    val primary: AuthChannelHandler,
    val fallback: ErrorReplyHandler,
) : NaverMapSdk.OnAuthFailedListener {

    override fun a(error: NaverMapSdk.AuthFailedException) {
        if (useFirst) {
            primary.notifyAuthFailed(error)
            return
        }
        fallback.invoke(error)
    }
}
