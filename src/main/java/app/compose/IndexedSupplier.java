/*
 * Lazily fetches one item: each invoke reads the item at the fixed index from the holder's state
 * source at call time.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final PagedContent holder;
    public final int index;

    public IndexedSupplier(PagedContent holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return holder.state.source.itemAt(index);
    }
}
