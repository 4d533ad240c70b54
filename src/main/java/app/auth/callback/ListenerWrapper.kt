/*
 * A lambda whose behaviour is chosen by kind, with target cast to the type that branch needs.
 * Depending on kind it stores a deep link on the splash screen, forwards clicks, returns a loader,
 * reports an error from the code search popup, or hands a Boolean to an ad list view.
 */
package app.auth.callback

import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.tellania.app.ui.splash.ActSplash
import com.tnkfactory.ad.AdListViewImpl
import app.search2.DeepLinkData
import foundation.AbstractClickableNode
import app.ui.compose.ClickableNode
import loader.SerialLoader
import app.util.Logger2

class ListenerWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val splash = target as ActSplash
                val data = value as DeepLinkData
                Logger2.printDebug("it.deepLinkUri.toString() :: ${data.deepLinkUri}")
                // Any exception from converting the URI or setting pendingUri is printed and
                // swallowed, so that deep link is not kept.
                try {
                    splash.pendingUri = data.deepLinkUri.toString()
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
                Unit
            }
            1 -> {
                val node: AbstractClickableNode = target as ClickableNode
                // Clicks on a disabled node are ignored and still return Unit.
                if (node.enabled) {
                    node.onClick()
                }
                Unit
            }
            // Returns target itself, cast to SerialLoader, and ignores value.
            2 -> target as SerialLoader?
            3 -> {
                val popup = target as ActCodeSearchPopup
                val error = value as Throwable
                val message = error.message ?: popup.getActivityContext().getString(R.string.error_502)
                popup.showMessageAndFinish(message)
                Unit
            }
            else -> AdListViewImpl.c(target as AdListViewImpl?, value as Boolean?)
        }
    }
}
