/*
 * The Throwable counterpart of ConsumerAdapter: accept ignores kind and drops the callback's
 * return value, so the error reaches the callback exactly as the stream delivered it.
 */
package app.callback2

/**
 * The error consumer of an Rx subscription: it hands the error on to the callback it was built
 * with. kind names the caller (0: the join's phone verification, 2: the splash's remote config
 * request); every kind passes the error on unchanged.
 */
class ErrorConsumerAdapter(private val callback: Function1<Throwable, Any?>, private val kind: Int) : g00.RxConsumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.invoke(t)
    }
}
