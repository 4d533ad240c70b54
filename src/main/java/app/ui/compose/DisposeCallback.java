/*
 * Callback that submits the stored entry to the event store each time it is invoked.
 */
package app.ui.compose;

import interaction.EventStore;
import interaction.StoreEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeCallback implements Function1 {
    public final EventStore store;

    public final StoreEntry handle;

    public DisposeCallback(EventStore store, StoreEntry handle) {
        this.store = store;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is only cast, so the entry is submitted the same way whether it is null or
        // an error.
        Throwable error = (Throwable) o;
        store.submit(handle);
        return Unit.INSTANCE;
    }
}
