/*
 * For kind 0, logs the Throwable under a fixed tag and returns Unit. For any other kind, maps a
 * SelectableItem to its display name.
 */
package app.belrinex

import app.audience.SelectableItem
import app.util.Logger2

class SearchCallback(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> { val e = value as Throwable
                   Logger2.logErrorWithTag("API 호출 에러", e)
                   return Unit
                   }
            else -> { val name = value as SelectableItem
                      return name.getDisplayName()
                      }
        }
    }
}
