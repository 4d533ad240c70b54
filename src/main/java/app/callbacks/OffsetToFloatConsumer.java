/*
 * Extracts one axis of a drag event's packed offset as a float and passes it to the consumer's
 * onDelta.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import geometry.DismissEvent;

public final class OffsetToFloatConsumer implements Function1 {
    public final ScrollCallbackConsumer consumer;

    public final ScrollOptions state;

    public OffsetToFloatConsumer(ScrollCallbackConsumer consumer, ScrollOptions state) {
        this.consumer = consumer;
        this.state = state;
    }

    @Override
    public final Object invoke(Object delta) {
        float f;
        long scaled = DismissEvent.scaleBy(((DragEvents.Event) delta).offset, 1.0f);
        // Vertical reads the low 32 bits, otherwise the high 32 bits
        if (this.state.orientation == Orientation.Vertical) {
            // The mask 4294967295 keeps bits 0 to 31, which Float.intBitsToFloat reads as a float
            // bit pattern.
            f = Float.intBitsToFloat((int) (scaled & 4294967295L));
        } else {
            // The shift brings bits 32 to 63 down, and the int cast drops the sign-extended upper
            // half.
            f = Float.intBitsToFloat((int) (scaled >> 32));
        }
        this.consumer.onDelta(f);
        return Unit.INSTANCE;
    }
}
