/*
 * Rx error consumer: the throwable goes to Logger2.printException, and nothing on the fragment is
 * touched.
 */
package errorhandlers

import app.interest.PeopleMapFragment
import app.util.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error of the "my store" position request on the people map (kind 4): it is logged, and the map
 * stays where it is.
 */
class MyStoreErrorHandler(val fragment: PeopleMapFragment, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger2.printException(error)
    }
}
