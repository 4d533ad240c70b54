/*
 * Gesture callback that forwards the offset of each DismissEvent to the item's select method and
 * returns Unit.
 */
package app.compose3;

import app.geometry.DismissEvent;
import app.pointer.ScopeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandler implements Function2 {
    public final AssetItem handler;

    public SelectionHandler(AssetItem messageHandler) {
        handler = messageHandler;
    }

    public final Object invoke(Object o1, Object o2) {
        final ScopeHolder scope = (ScopeHolder)o1;
        final DismissEvent event = (DismissEvent)o2;
        final long offset = event.offset;

        handler.select(offset);

        return Unit.INSTANCE;
    }
}
