/*
 * Singleton bus over one PublishSubject: post emits any object, and observers filtered by ofType
 * see only their class's later posts.
 */
package app.navigation.events

import io.reactivex.rxjava3.subjects.PublishSubject
import b00.l_2

object NavEventBus {
    val subject = PublishSubject.create<Any>()

    fun <T:Any> observeType(eventType: Class<T>): l_2<T> = l_2.a(subject.ofType(eventType))
    fun post(event: Any) {
        subject.onNext(event)
    }
}
