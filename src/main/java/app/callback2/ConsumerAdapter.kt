/*
 * Lets a Kotlin function serve where g00.RxConsumer is expected; accept ignores kind and drops the
 * callback's return value, so every caller gets the same pass-through.
 */
package app.callback2

/**
 * The value consumer of an Rx subscription: it hands each value on to the callback it was built
 * with. kind names the caller (1: the join's phone verification answer, 3: the home's bottom-bar
 * events); every kind passes the value on unchanged.
 */
class ConsumerAdapter<T>(private val callback: Function1<T, Any?>, private val kind: Int) : g00.RxConsumer<T> {
    override fun accept(t: T) {
        callback.invoke(t)
    }
}
