/*
 * Kind 0 publishes a KeyboardActionEvent on EventBus for a keyboard action. Any other kind maps a
 * NavDestination to its parent graph or to null.
 */
package app.ui.callbacks2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.navigation.NavDestination
import auth.ui.EventBus
import auth.ui.KeyboardActionEvent

class CancelAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as KeyboardActionScope
                EventBus.onNext(KeyboardActionEvent())
                Unit
            }

            else -> {
                val destination = p1 as NavDestination
                // 仅当父图的起始目标就是当前目标时返回父图
                destination.parent?.takeIf {
                    // A destination with no parent, or whose parent starts at another destination,
                    // gives null.
                    it.startDestinationId == destination.id
                }
            }
        }
    }


}
