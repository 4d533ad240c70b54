/*
 * Turns a drag event into a scroll dispatch: it keeps only the offset component along the layout's
 * orientation, flips its sign for reversed events and passes the result to the sink.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import geometry.DismissEvent;

public final class DragDeltaHandler implements Function1 {
    public final ScrollSink sink;

    public final OffsetConverter layout;

    public DragDeltaHandler(ScrollSink sink, OffsetConverter layout) {
        this.sink = sink;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object delta) {
        DragEvents.Event event = (DragEvents.Event) delta;
        // Sign multiplier: a reversed drag with an axis offset of 5 is dispatched as -5.
        float f = event.reversed ? -1.0f : 1.0f;
        long offset = event.offset;
        // Zero the cross axis before scaling
        long axisOffset = this.layout.orientation == Orientation.Horizontal
                ? DismissEvent.axisOffset(1, 0.0f, offset)
                : DismissEvent.axisOffset(2, 0.0f, offset);
        long scaled = DismissEvent.scaleBy(axisOffset, f);
        this.sink.dispatchScroll(1, scaled);
        return Unit.INSTANCE;
    }
}
