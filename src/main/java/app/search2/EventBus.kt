/*
 * Routes events between parts of the app through one shared PublishSubject. A posted object
 * reaches current subscribers whose requested class matches, including superclasses, through
 * ofType. Nothing is replayed, so events posted before subscribing are missed. The alias methods
 * only delegate to observeEvent and postEvent.
 */
package app.search2

import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    @JvmField
    val eventSubject: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun <T : Any> observeEvent(eventType: Class<T>) = eventSubject.ofType(eventType)

    @JvmStatic
    fun postEvent(event: Any) {
        eventSubject.onNext(event)
    }

    // The other names the callers use for the same two calls.
    @JvmStatic
    fun <T : Any> listen(eventType: Class<T>) = observeEvent(eventType)

    @JvmStatic
    fun <T : Any> observe(eventType: Class<T>) = observeEvent(eventType)

    @JvmStatic
    fun <T : Any> observeType(eventType: Class<T>) = observeEvent(eventType)

    @JvmStatic
    fun post(event: Any) = postEvent(event)

    @JvmStatic
    fun publish(event: Any) = postEvent(event)
}
