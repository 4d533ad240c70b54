/*
 * Accepts any value, null included, and returns without side effects whatever kind it was built
 * with.
 */
package app.compose.lambdas

/**
 * Missing from the first commit, written from its callers: the success side of an Rx subscription
 * that ResultConsumer (mode 2) hands each value to. kind names the caller (3: the splash's
 * home-view-type request, whose reply its doOnSuccess has already stored, so nothing is left to do).
 */
class ValueCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
