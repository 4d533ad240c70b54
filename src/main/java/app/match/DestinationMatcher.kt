/*
 * Case 0 returns Unit. Any other case returns the destination's parent only when the destination
 * is that parent's start destination, and null otherwise.
 */
package app.match

import androidx.navigation.NavDestination

class DestinationMatcher(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {}
        else -> {
            val destination = arg as NavDestination
            val parent = destination.parent
            if (parent == null || parent.startDestinationId != destination.id) null else parent
        }
    }
}
