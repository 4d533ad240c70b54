/*
 * Holds one app-wide PublishSubject through which any object can be posted.
 */
package app.home

import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()
}
