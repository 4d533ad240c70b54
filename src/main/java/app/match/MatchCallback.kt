/*
 * Callback whose kind picks either tracking the span of regex matches in two shared IntRefs or
 * removing a request from a queue.
 */
package app.match

import app.callbacks.AdRenderer
import app.callbacks.RequestQueue
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class MatchCallback(
    val kind: Int, val primary: Any, val secondary: Any
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {

        when (kind) {
            0 -> {
                // Keeps the start of the first match and the end of the latest one.
                val first = primary as Ref.IntRef
                val last = secondary as Ref.IntRef
                val match = input as MatchResult
                // -1 means no match yet and the end is exclusive; e.g. matches at 2..4 then 7..9
                // leave first 2 and last 10, and each returns an empty string.
                if (first.element == -1) {
                    first.element = match.range.first
                }
                last.element = match.range.last + 1
                return ""
            }
            else -> {
                val queue = primary as RequestQueue
                val request = secondary as AdRenderer.Request
                queue.requests.remove(request)
                return Unit
            }
        }
    }
}
