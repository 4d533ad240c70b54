/*
 * Separate bus of the same shape with its own PublishSubject, so its events never reach
 * NavEventBus observers.
 */
package app.screen.events

import io.reactivex.rxjava3.subjects.PublishSubject
import b00.l_2

object ScreenEventBus {
    val subject = PublishSubject.create<Any>()

    fun <T:Any> observeType(eventType: Class<T>): l_2<T> = l_2.a(subject.ofType(eventType))
    fun post(event: Any) {
        subject.onNext(event)
    }
}
