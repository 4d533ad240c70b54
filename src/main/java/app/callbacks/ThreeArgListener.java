/*
 * Forwards a pointer's current position to the host's event sink: of the three arguments only the
 * second is read, and its point is emitted in DEFAULT mode.
 */
package app.callbacks;

import kotlin.Unit;

import functions.ComposableFunction3;
import geometry.DismissEvent;
import gesture.EmitOptions;
import app.callback2.ResponseHandler;
import pointer.Position;
import state.EventSink;

public final class ThreeArgListener implements ComposableFunction3 {
    public final ResponseHandler host;

    public ThreeArgListener(ResponseHandler host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object descriptor, Object prev, Object delta) {
        Position previousPosition = (Position) descriptor;
        Position currentPosition = (Position) prev;
        DismissEvent dragDelta = (DismissEvent) delta;
        long point = currentPosition.point;
        ((EventSink) this.host.target).emit(point, EmitOptions.Mode.DEFAULT);
        return Unit.INSTANCE;
    }
}
