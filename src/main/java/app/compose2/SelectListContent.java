/*
 * Stores the entries, title, two callbacks, enabled state and flags from one BelriNexContent call.
 * invoke forwards them in that order, with the composer cast from its first argument.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BelriNexScreenKt.BelriNexContent that repeats the call with a new
 * composer.
 */
public final class SelectListContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final String title;
    /**
     * Flags of the original call. invoke passes flags | 1 to updateChangedFlags, so bit 0 is set
     * on every replay; for example, 2 becomes 3.
     */
    public final int flags;
    public final List entries;
    public final boolean enabled;

    public SelectListContent(List entries, String title, Function1 onSelect, Function0 onDismiss, boolean enabled, int flags) {
        this.entries = entries;
        this.title = title;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.flags = flags;
    }
    public final Object invoke(Object composer, Object changed) {
        BelriNexScreenKt.BelriNexContent(entries, this.title, onSelect, onDismiss, enabled, (Composer)composer, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
