package app.system.model

import io.reactivex.rxjava3.subjects.PublishSubject
import b00.l_2

// App-wide event bus; observers receive only events of the requested class.
object RxBus {
    /**
     * One shared subject for the whole app, used by both post and observeEvent.
     */
    private val subject = PublishSubject.create<Any>()

    fun observeEvent(eventType: Class<*>): l_2<*> {
        return l_2.a(subject.ofType(eventType))
    }

    fun post(event: Any) {
        subject.onNext(event)
    }
}
