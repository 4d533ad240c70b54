/*
 * Placement callback that moves a filter item by the current scroll position, clamped to the range
 * 0 to maxOffset and negated.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.FilterController;

import runtime.IntValueState;

public final class ScrollOffsetUpdater implements Function1 {
    public final ScrollState state;

    public final int maxOffset;

    public final FilterController controller;

    public ScrollOffsetUpdater(ScrollState state, int maxOffset, FilterController controller) {
        this.state = state;
        this.maxOffset = maxOffset;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        FilterController.FilterItem item = (FilterController.FilterItem) o;
        ScrollState scrollState = state;
        int intValue = ((IntValueState) scrollState.scrollValue.state).getIntValue();
        // Clamped into 0 to maxOffset and then negated: a scroll of 250 with maxOffset 200 gives
        // -200, and a scroll of -5 gives 0.
        if (intValue < 0) {
            intValue = 0;
        }
        int limit = this.maxOffset;
        int offset = -(intValue > limit ? limit : intValue);
        // When reversed is false the offset goes on x and y stays 0; when it is true the offset
        // goes on y and x stays 0.
        boolean reverse = scrollState.reversed;
        int x = reverse ? 0 : offset;
        int y = !reverse ? 0 : offset;
        // The item's placing flag is raised only for the duration of the place call.
        item.placing = true;
        FilterController.FilterItem.place(item, controller, x, y);
        Unit unit = Unit.INSTANCE;
        item.placing = false;
        return Unit.INSTANCE;
    }
}
