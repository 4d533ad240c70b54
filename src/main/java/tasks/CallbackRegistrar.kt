/*
 * Registers a runnable on a CompletionState: under its lock, it runs at once if the state is
 * already complete, else it waits for complete().
 */
package tasks

class CallbackRegistrar(private val state: CompletionState): CallbackRegistry {
    fun addCallback(runnable: Runnable): CallbackRegistrar {
        synchronized(state.lock) {
            val callback = runnable
            if (state.completed) {
                callback.run()
            } else {
                state.callbacks.add(callback)
            }
            return this
        }
    }
}
