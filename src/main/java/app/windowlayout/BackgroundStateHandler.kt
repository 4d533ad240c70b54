/*
 * A function object whose branch is picked by kind. Kind 0 returns its argument cast to
 * WindowAdapterProvider, and kind 1 takes a DismissEvent and returns Unit. Any other value takes
 * an AdEvent, logs, and disconnects the chat socket through ChatManager. Each branch casts first,
 * so a null or mistyped argument throws before any other work.
 */
package app.windowlayout

import app.home.ChatManager
import app.search2.AdEvent
import app.ui.base.BaseWebActivity
import app.util.Logger2
import events.DismissEvent

class BackgroundStateHandler(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as WindowAdapterProvider
                return it
            }

            1 -> {
                val it = p1 as DismissEvent
                return Unit
            }

            else -> {
                val it = p1 as AdEvent
                BaseWebActivity.MODE_DEFAULT
                Logger2.printDebug("BecameBackground")
                ChatManager.disconnectSocket()
                return Unit
            }
        }
    }
}
