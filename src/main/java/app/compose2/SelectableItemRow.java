/*
 * Holds one BelriNex item, its selected state and its click callback so BelriNexItem can be
 * composed again for that row with a new composer.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;
import model.BelriNex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BelriNexScreenKt.BelriNexItem. The flags are always
 * updateChangedFlags(1).
 */
public final class SelectableItemRow implements Function2 {

    public final BelriNex item;

    public final Function0 onClick;

    public final boolean selected;

    public SelectableItemRow(BelriNex item, boolean selected, Function0 onClick, int changed) {

        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
    }
    public final Object invoke(Object composer, Object changed) {
        // The item, selected state and callback are the values captured at construction, so a
        // replay draws the row as it was when this lambda was made.
        BelriNexScreenKt.BelriNexItem(item, selected, onClick, (Composer)composer, ComposeRuntimeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
