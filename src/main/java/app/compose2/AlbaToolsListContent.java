/*
 * Stores the arguments of one KeywordSelectionKt.AlbaToolsListContent call so the composable can
 * be run again with a new composer. The constructor captures all eight values once, and each
 * invoke passes them back in the same order, with the composer cast from invoke's first argument
 * and the stored flags adjusted.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import java.util.ArrayList;
import java.util.Set;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlbaToolsListContent implements Function2 {

    public final Set keys;

    public final Function0 onConfirm;

    public final Function1 onSelect;

    public final Function0 onCancel;

    public final String title;

    public final boolean enabled;

    public final ArrayList items;

    /**
     * Changed-flag bits from the original call. invoke sets bit 0 with flags | 1 before handing
     * them to updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    public AlbaToolsListContent(String title, ArrayList items, Set keys, Function1 onSelect, Function0 onCancel, Function0 onConfirm, boolean enabled, int flags) {

        this.title = title;
        this.items = items;
        this.keys = keys;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        KeywordSelectionKt.AlbaToolsListContent(
                title,
                items,
                keys,
                onSelect,
                onCancel,
                onConfirm,
                enabled,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(flags | 1));

        return Unit.INSTANCE;
    }

}
