/*
 * Holds process-wide ad event state: a lock-free queue of pending load events, a synchronized
 * collection of mediation reports bounded to 100, and a flag for whether a flush is scheduled.
 */
package ad

import ad.mediation.AdLoadEvent
import ad.mediation.MediationReport
import bt.BoundedCollection
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object AdCallEventLog {

    object EventStore {
        val pendingEvents: ConcurrentLinkedQueue<AdLoadEvent> = ConcurrentLinkedQueue()
        val adCallEvents: MutableCollection<MediationReport> =
            Collections.synchronizedCollection(BoundedCollection(100))

        /**
         * Builds a new snapshot list on each read, with pending events first and then reports.
         */
        val allEvents: ArrayList<Any>
            get() {
                val list = ArrayList<Any>()
                list.addAll(pendingEvents)
                list.addAll(adCallEvents)
                return list
            }
    }

    val flushScheduled = AtomicBoolean(false)
}
