/*
 * Picks its behaviour from kind: 0 joins regex match groups into text, and any other kind unwraps
 * one ContextWrapper layer.
 */
package app.translate

import android.content.Context
import android.content.ContextWrapper

// kind 0: 매치 그룹 결합, 그 외: ContextWrapper의 baseContext 반환
class ContextUnwrapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val matchResult = arg as MatchResult
                // Needs at least groups 1 to 4; group 3 is dropped, so groups "10", "man", "x",
                // "!" yield "10 man!".
                return (matchResult.groupValues[1] + " " + matchResult.groupValues[2] + matchResult.groupValues[4])
            }
            else -> {
                val baseContext = arg as Context
                val currentContext = baseContext as? ContextWrapper
                // Returns null when the argument is not a ContextWrapper.
                return currentContext?.baseContext
            }
        }
    }
}
