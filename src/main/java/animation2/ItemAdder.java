/*
 * When invoked, adds the captured Item to the BooleanState's snapshot items list and returns an
 * ItemDisposer for that same state and item.
 */
package animation2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

import runtime.DialogResult;

public final class ItemAdder implements Function1 {
    public final BooleanState state;
    public final BooleanState.Item item;

    public ItemAdder(BooleanState booleanState, BooleanState.Item item) {
        this.state = booleanState;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogResult result = (DialogResult) obj;
        BooleanState booleanState = this.state;
        SnapshotStateList snapshotStateList = booleanState.items;
        BooleanState.Item item = this.item;
        // The list is not checked for an existing copy, so each call appends the item once more;
        // the item is added before the disposer is built.
        snapshotStateList.add(item);
        return new ItemDisposer(booleanState, item);
    }
}
