/*
 * A single app-wide PublishSubject; subscribers get only events emitted after they subscribe.
 */
package app.obvavik

import io.reactivex.rxjava3.subjects.PublishSubject

object EventHub {
    val events = PublishSubject.create<Any>()
}
