package plugin.bridge

import com.naver.maps.map.g_2

class ConditionalErrorHandler(
    val useFirst: Boolean,
    val primary: AuthChannelHandler,
    val fallback: ErrorReplyHandler,
) : g_2.h_2 {

    override fun a(error: g_2.a_2) {
        // Exactly one handler runs: primary when useFirst is set, otherwise fallback.
        if (useFirst) {
            primary.notifyAuthFailed(error)
            return
        }
        fallback.invoke(error)
    }
}
