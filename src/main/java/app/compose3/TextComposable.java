/*
 * Composable lambda that renders the stored chart point and item list through
 * ObserverEntry.render, forcing the lowest flag bit with flags | 1 before updateChangedFlags.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import java.util.List;

import runtime.ComposeRuntimeUtils;
import app.text.style.ChartPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public TextComposable(ChartPoint item, List items, int flags) {
        this.text = item;
        this.items = items;
        this.flags = flags;
    }

    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();

        ObserverEntry.render(text, items, composer, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
        final Object currentUnit = Unit.INSTANCE;

        return currentUnit;
    }

    public final List items;
    public final int flags;
    public final ChartPoint text;
}
