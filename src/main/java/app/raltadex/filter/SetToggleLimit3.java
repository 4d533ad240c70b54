/*
 * Toggles one JobOption in a selection set with a fixed cap of three, reporting the new set
 * through onSelected or the cap through onLimitReached.
 */
package app.raltadex.filter;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import options.JobOption;

public final class SetToggleLimit3 implements Function0 {
    public final Set selectedItems;
    public final JobOption item;
    public final Function1 onSelected;
    public final Function0 onLimitReached;

    public SetToggleLimit3(Set selectedItems, JobOption item, Function1 onSelected, Function0 onLimitReached) {
        this.selectedItems = selectedItems;
        this.item = item;
        this.onSelected = onSelected;
        this.onLimitReached = onLimitReached;
    }

    @Override
    public final Object invoke() {
        // Removes a selected item, otherwise adds it unless three are already selected
        if (this.selectedItems.contains(this.item)) {
            this.onSelected.invoke(SetsKt.minus(this.selectedItems, this.item));
        } else if (this.selectedItems.size() >= 3) {
            this.onLimitReached.invoke();
        } else {
            this.onSelected.invoke(SetsKt.plus(this.selectedItems, this.item));
        }
        return Unit.INSTANCE;
    }
}
