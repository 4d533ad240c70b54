/*
 * Holds two one-argument handlers picked by classId. Id 0 adds a child BooleanState to its
 * parent's childStates and returns a ChildStateDisposer for the pair. Any other id stores a
 * FilterController as a RangeSelector's start controller, together with its size from a
 * DefaultSizeCalculator.
 */
package animation2;

import geometry.IntPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.FilterController;

import runtime.DialogResult;

import selection.DefaultSizeCalculator;
import selection.RangeSelector;

public final class SessionBinder implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public SessionBinder(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                BooleanState booleanState = (BooleanState) this.first;
                BooleanState references = (BooleanState) this.second;
                DialogResult result = (DialogResult) obj;
                // The child is added before the disposer is made, and childStates is not checked
                // first, so each call adds it once more.
                booleanState.childStates.add(references);
                return new ChildStateDisposer(booleanState, references);
            default:
                RangeSelector selectorProvider = (RangeSelector) this.first;
                DefaultSizeCalculator this_retainFilterRange = (DefaultSizeCalculator) this.second;
                FilterController filterController = (FilterController) obj;
                // A null controller gives a start size of (0, 0) and a null startController.
                // Otherwise the calculator's width and height are packed into one IntPair.
                selectorProvider.startSize = new IntPair(IntPair.pack(filterController != null ? this_retainFilterRange.width(filterController) : 0, filterController != null ? this_retainFilterRange.height(filterController) : 0));
                selectorProvider.startController = filterController;
                return Unit.INSTANCE;
        }
    }
}
