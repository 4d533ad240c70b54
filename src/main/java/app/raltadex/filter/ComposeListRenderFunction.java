/*
 * Wraps one TabRowWithReset call as a Compose lambda, replaying the captured item list, selected
 * index, selection callback and dismiss callback.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class ComposeListRenderFunction implements Function2 {
    public final List items;
    /**
     * Handed to TabRowWithReset unchanged; this class does no range check against items.
     */
    public final int index;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changed;

    public ComposeListRenderFunction(List items, int index, Function1 onSelect, Function0 onDismiss, int changed) {
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before updateChangedFlags, so the low bit is always set; for
        // example, a captured changed of 6 is passed as updateChangedFlags(7).
        ComposeSelectorsKt.TabRowWithReset(this.items, this.index, this.onSelect, this.onDismiss, composer, ComposeRuntimeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
