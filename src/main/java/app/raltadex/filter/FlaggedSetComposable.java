/*
 * Compose lambda that calls NegotiationSectionsKt.showJobTypes again with the captured set, the
 * two callbacks, the enabled flag and the composer, using updateFlags(1) as the change word.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlaggedSetComposable implements Function2 {
    public final Set items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean enabled;

    /**
     * The trailing int is not stored, so what the caller passes there never affects the change
     * word.
     */
    public FlaggedSetComposable(Set items, Function1 onSelect, Function0 onDismiss, boolean enabled, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The change word is rebuilt from the constant 1 on every call, not taken from the
        // incoming Integer.
        NegotiationSectionsKt.showJobTypes(items, onSelect, onDismiss, enabled, composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
