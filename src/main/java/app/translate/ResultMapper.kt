/*
 * Function object whose kind selects one of three mappings: a matched whole-number amount to won
 * text, a TnkError passed to TnkResultTask, or a navigation destination to its graph's start node.
 */
package app.translate

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.data.TnkResultTask
import java.text.NumberFormat
import java.util.Locale

class ResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val matchResult = p1 as MatchResult
                return try {
                    val numStr = matchResult.groupValues[1]
                    // Non-numeric or out-of-range text becomes 0; "15000" formats to "15,000 KRW"
                    // because Locale.US fixes comma grouping.
                    val numValue = numStr.toLongOrNull() ?: 0L
                    val formatter = NumberFormat.getNumberInstance(Locale.US)
                    "${formatter.format(numValue)} KRW"
                } catch (e: Exception) {
                    matchResult.value
                }
            }
            1 -> return TnkResultTask.c(p1 as TnkError)
            else -> {
                val handler = p1 as NavDestination
                return if (handler is NavGraph) {
                    // Only a NavGraph has a start destination; any other destination maps to null.
                    handler.findNode(handler.startDestinationId)
                } else {
                    null
                }
            }
        }
    }
}
