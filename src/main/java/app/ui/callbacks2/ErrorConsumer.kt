/*
 * Casts its BaseWebActivity target according to kind. Kind 0 refreshes the ActLogin id field
 * background and ignores the item. Other kinds publish a RefreshEvent for ActMain's web view.
 */
package app.ui.callbacks2

import app.audience.SelectableItem
import app.search2.RefreshEvent
import app.search2.EventBus
import app.ui.base.BaseWebActivity
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain

class ErrorConsumer(private val target: BaseWebActivity, private val kind: Int):(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                target as ActLogin
                val si = p1 as SelectableItem?
                target.updateIdFieldBackground()
                Unit
            }
            else->{
                target as ActMain
                val komaWebTimestamp = p1 as Unit
                EventBus.publish(
                    RefreshEvent( (target.webView?.hashCode()?:0), true)
                )
                Unit
            }
        }
    }

}
