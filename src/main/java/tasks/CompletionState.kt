/*
 * Holds a one-shot completion flag and pending callbacks; complete() sets the flag and runs each
 * queued callback while holding the lock.
 */
package tasks

class CompletionState {
    val lock = Any()
    val callbacks = ArrayList<Runnable>()
    var completed = false

    val registrar = lazy { CallbackRegistrar(this) }

    fun complete() {
        if (completed) return
        synchronized(lock) {
            completed = true
            callbacks.forEach {
                it.run()
            }
        }
    }
}
