/*
 * Gives a single call that always throws, typed Nothing, so callers' branches end there.
 */
package i1

/** Stand-in for the Compose runtime's ComposablesKt: b fails on a composer without the expected applier. */
object InvalidApplier {
    @JvmStatic
    fun b(): Nothing = throw IllegalStateException("Invalid applier")
}
