/*
 * Provides one app-wide PublishSubject. onNext reaches only current subscribers with no replay,
 * and observeEvents filters by class, including subclasses.
 */
package auth.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    private val bus = PublishSubject.create<Any>()
    fun onNext(event: Any) {
        bus.onNext(event)
    }

    fun observeEvents(eventType: Class<*>): Observable<*> {
        return bus.ofType(eventType)
    }
}
