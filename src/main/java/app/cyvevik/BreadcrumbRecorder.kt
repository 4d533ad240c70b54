/*
 * Keeps a synchronized queue of analytics events bounded by MAX_BREADCRUMBS and tells every
 * registered completion listener each time one is added.
 */
package app.cyvevik

import app.analytics3.AnalyticsEvent
import app.analytics3.Listener
import bt.BoundedCollection
import bt.SynchronizedQueue
import java.util.concurrent.CopyOnWriteArrayList

internal class BreadcrumbRecorder : Listener {
    val breadcrumbs = SynchronizedQueue<AnalyticsEvent>(BoundedCollection(MAX_BREADCRUMBS))
    val listeners = CopyOnWriteArrayList<Listener.Completion>()

    fun addBreadcrumb(breadcrumb: AnalyticsEvent) {
        breadcrumbs.add(breadcrumb)
        // Listeners run synchronously on the caller's thread after the add and receive no event;
        // the copy-on-write list lets listeners register while this loop runs.
        for (listener in listeners) {
            listener.onComplete()
        }
    }

    companion object {
        private const val MAX_BREADCRUMBS = 90
    }
}
