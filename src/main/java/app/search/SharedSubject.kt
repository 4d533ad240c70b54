/*
 * Single shared PublishSubject of Any; subscribers see only items emitted after subscribing.
 */
package app.search

import io.reactivex.rxjava3.subjects.PublishSubject

object SharedSubject {
    val subject = PublishSubject.create<Any>()
}
