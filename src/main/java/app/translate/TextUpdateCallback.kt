/*
 * Receives the result of a JavaScript text update and logs whether a node matching nodeText was
 * changed.
 */
package app.translate

import android.webkit.ValueCallback
import app.util.Logger2

class TextUpdateCallback(private val nodeText: String) : ValueCallback<Any?> {
    override fun onReceiveValue(result: Any?) {
        // Only the exact string "false" counts as failure; null or any other value logs success.
        if ((result as String?) == "false") {
            Logger2.printWarn("No matching node found for text: [$nodeText]")
            return
        }
        Logger2.printDebug("Successfully updated node for: [$nodeText]")
    }
}
