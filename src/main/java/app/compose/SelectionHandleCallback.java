/*
 * Semantics callback that records a selection handle's info. It reads the handle position from
 * state, tags it as start or end and as left or right, marks it visible when the position is set,
 * and stores the resulting HandleInfo under HandleSemantics.infoKey.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleCallback implements Function1 {


    public final HandleState state;

    public final boolean isStart;

    public final boolean isLeft;

    public SelectionHandleCallback(HandleState state, boolean isStart, boolean isLeft)
    {
        this.state = state;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object arg0)
    {
        semantics.ConfigurationData cfg = (semantics.ConfigurationData) arg0;
        long anchor = this.state.position();

        selection.HandleKind position = this.isStart
                ? selection.HandleKind.SelectionStart
                : selection.HandleKind.SelectionEnd;
        HandleAnchor handleSide = this.isLeft
                ? HandleAnchor.Left
                : HandleAnchor.Right;
        // Visible unless both packed coordinates are NaN
        boolean makeVisible = (0x7fffffff7fffffffL & anchor) != 9205357640488583168L;

        // Before the visibility comparison, the mask clears the top bit of each 32-bit half of the
        // anchor, so the sign of either packed value does not affect visibility.
        cfg.set(HandleSemantics.infoKey,
                new HandleInfo(position, anchor, handleSide, makeVisible));
        return Unit.INSTANCE;
    }
}
