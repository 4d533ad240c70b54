package app.search2

import reactive.EventSubject

object EventBus {
    @JvmField
    val eventSubject = EventSubject<Any>()

    @JvmStatic
    fun <T> observeEvent(eventType: Class<T>) = eventSubject.ofType(eventType)

    @JvmStatic
    fun postEvent(event: Any) {
        eventSubject.onNext(event)
    }
}
