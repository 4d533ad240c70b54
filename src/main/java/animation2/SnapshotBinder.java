/*
 * Holds three one-argument handlers picked by classId. Id 0 returns a WebViewInstance for a
 * BooleanState and one of its Entry objects. Id 1 stores a FilterController and its measured size
 * as a RangeSelector's end. Any other id returns a LayerDisposer for an ObservedState and a
 * LayerOwner. Ids 0 and 2 cast their DialogResult argument without reading it, and SessionBinder's
 * id 1 handler fills the matching start fields.
 */
package animation2;

import geometry.IntPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layers.LayerDisposer;
import layers.LayerOwner;

import layout.FilterController;

import runtime.DialogResult;
import runtime.ObservedState;

import selection.DefaultSizeCalculator;
import selection.RangeSelector;

public final class SnapshotBinder implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public SnapshotBinder(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                BooleanState owner = (BooleanState) this.first;
                BooleanState.Entry state = (BooleanState.Entry) this.second;
                DialogResult result = (DialogResult) obj;
                // Each call returns a new WebViewInstance, and this class keeps no reference to
                // it.
                return new WebViewInstance(owner, state);
            case 1:
                RangeSelector selectorProvider = (RangeSelector) this.first;
                DefaultSizeCalculator this_retainFilterRange = (DefaultSizeCalculator) this.second;
                FilterController filterController = (FilterController) obj;
                // As on the start side, a null controller stores a size of (0, 0) and a null
                // endController. Otherwise DefaultSizeCalculator's width and height are packed
                // into one IntPair; for example, width 120 and height 40 are stored together as
                // one value.
                selectorProvider.endSize = new IntPair(IntPair.pack(filterController != null ? this_retainFilterRange.width(filterController) : 0, filterController != null ? this_retainFilterRange.height(filterController) : 0));
                selectorProvider.endController = filterController;
                return Unit.INSTANCE;
            default:
                ObservedState graphicsLayer = (ObservedState) this.first;
                LayerOwner this_graphicsLayerDisposable = (LayerOwner) this.second;
                DialogResult layerScope = (DialogResult) obj;
                return new LayerDisposer(graphicsLayer, this_graphicsLayerDisposable);
        }
    }
}
