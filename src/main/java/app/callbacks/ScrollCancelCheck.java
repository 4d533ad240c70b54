/*
 * Applies one animation step's offset as a scroll on the sink and cancels the continuation when
 * less is consumed than was requested.
 */
package app.callbacks;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.CancellableContinuation;

public final class ScrollCancelCheck implements Function1 {
    public final ScrollSink sink;

    public final AdRenderer scrollable;

    public final CancellableContinuation cancellation;

    public ScrollCancelCheck(AdRenderer scrollable, FlingState flingState, CancellableContinuation cancellation, ScrollSink velocityConverter) {
        this.scrollable = scrollable;
        this.cancellation = cancellation;
        this.sink = velocityConverter;
    }

    @Override
    public final Object invoke(Object offset) {
        float value = ((Float) offset).floatValue();
        AdRenderer renderer = this.scrollable;
        float sign;
        // The sign is +1 when the renderer reverses direction, -1 otherwise; applied on the way in
        // and again on the way out, so consumed is in the caller's units.
        if (renderer.reverseDirection) {
            sign = 1.0f;
        } else {
            sign = -1.0f;
        }
        float delta = sign * value;
        OffsetConverter converter = renderer.offsetConverter;
        long scrollOffset = converter.toOffset(converter.reverseDelta(delta));
        float consumed = converter.toFloat(converter.reverseOffset(this.sink.scrollBy(scrollOffset))) * sign;
        // Compares magnitudes, so consuming 3 of a requested 5 cancels, while consuming all 5 does
        // not.
        if (Math.abs(consumed) < Math.abs(value)) {
            String msg = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + value + ")";
            CancellationException cause = new CancellationException(msg);
            cause.initCause(null);
            this.cancellation.cancel(cause);
        }
        return Unit.INSTANCE;
    }
}
