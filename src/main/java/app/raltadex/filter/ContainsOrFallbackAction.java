/*
 * Works out a new selection from set and item and hands it to onAdd, or calls onFull and leaves
 * the selection as it is. The new set comes from SetsKt minus or plus, which return a new set and
 * leave the captured one unchanged.
 */
package app.raltadex.filter;

import java.util.Set;

import options.CategoryOption;

import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContainsOrFallbackAction implements Function0 {
    public final Set set;
    public final CategoryOption item;
    public final Function1 onAdd;
    public final int limit;
    public final Function0 onFull;

    public ContainsOrFallbackAction(Set set, CategoryOption item, Function1 onAdd, int limit, Function0 onFull) {
        this.set = set;
        this.item = item;
        this.onAdd = onAdd;
        this.limit = limit;
        this.onFull = onFull;
    }

    @Override
    public final Object invoke() {
        Set current = this.set;
        CategoryOption item = this.item;
        // Toggle the item off, or add it unless the selection is already full
        if (current.contains(item)) {
            onAdd.invoke(SetsKt.minus(current, item));
        } else if (current.size() >= limit) {
            onFull.invoke();
        } else {
            onAdd.invoke(SetsKt.plus(current, item));
        }
        return Unit.INSTANCE;
    }
}
