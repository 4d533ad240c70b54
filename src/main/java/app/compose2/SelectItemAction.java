/*
 * Click action that, when invoked, reads the id of the stored BelriNex item at that moment and
 * passes the id, not the item itself, to onSelect, then returns Unit.
 */
package app.compose2;

import model.BelriNex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function0 {

    public final BelriNex item;

    public final Function1 onSelect;

    public SelectItemAction(Function1 onSelect, BelriNex item) {

        this.onSelect = onSelect;
        this.item = item;
    }

    public final Object invoke() {
        String id = this.item.getId();
        this.onSelect.invoke(id);
        return Unit.INSTANCE;
    }

}
