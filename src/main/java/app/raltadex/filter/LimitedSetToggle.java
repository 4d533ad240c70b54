/*
 * Toggles one RegionOption in a selection set under a size cap given at construction. An item
 * already in the set is removed, and an absent one is added only while fewer than maxSize are
 * selected; otherwise onLimitReached runs.
 */
package app.raltadex.filter;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import options.RegionOption;

public final class LimitedSetToggle implements Function0 {
    public final Set selectedItems;
    public final RegionOption item;
    public final Function1 onSelected;
    public final int maxSize;
    public final Function0 onLimitReached;

    public LimitedSetToggle(Set selectedItems, RegionOption item, Function1 onSelected, int maxSize, Function0 onLimitReached) {
        this.selectedItems = selectedItems;
        this.item = item;
        this.onSelected = onSelected;
        this.maxSize = maxSize;
        this.onLimitReached = onLimitReached;
    }

    @Override
    public final Object invoke() {
        // Removes a selected item, otherwise adds it unless the limit is reached
        if (this.selectedItems.contains(this.item)) {
            // SetsKt.minus returns a set without the item, and that result goes to onSelected
            // rather than selectedItems being changed here.
            this.onSelected.invoke(SetsKt.minus(this.selectedItems, this.item));
        } else if (this.selectedItems.size() >= this.maxSize) {
            this.onLimitReached.invoke();
        } else {
            this.onSelected.invoke(SetsKt.plus(this.selectedItems, this.item));
        }
        return Unit.INSTANCE;
    }
}
