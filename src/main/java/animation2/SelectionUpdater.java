/*
 * Copies new start and end values into a MediaExtensionRenderer Holder when either one differs
 * from what the holder has. It then rebuilds the holder's TargetAnimation and sets the outer
 * renderer's refreshState to true.
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableStateValue;

public final class SelectionUpdater implements Function0 {
    public final AdStateHandler handler;
    public final MediaExtensionRenderer.Holder holder;
    public final Float startValue;
    public final Float endValue;

    public SelectionUpdater(Float startValue, MediaExtensionRenderer.Holder holder, Float endValue, AdStateHandler adStateHandler) {
        this.startValue = startValue;
        this.holder = holder;
        this.endValue = endValue;
        this.handler = adStateHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MediaExtensionRenderer.Holder holder = this.holder;
        Float start = this.startValue;
        // Float.equals compares values, so unchanged bounds leave the holder alone. A null
        // captured start throws here, while a null value in the holder counts as changed.
        if (!start.equals(holder.startValue) || !this.endValue.equals(holder.endValue)) {
            holder.startValue = start;
            holder.endValue = this.endValue;
            AdStateHandler stateHandler = this.handler;
            holder.handler = stateHandler;
            holder.animation = new TargetAnimation<>(stateHandler, ScrollMetrics.converter, start, this.endValue, null);
            ((MutableStateValue) holder.outer.refreshState).setValue(Boolean.TRUE);
            // After a rebuild, finished is always false and pending is always true, whatever the
            // holder held before.
            holder.finished = false;
            holder.pending = true;
        }
        return Unit.INSTANCE;
    }
}
