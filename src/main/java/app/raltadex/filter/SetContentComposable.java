/*
 * Compose lambda that calls NegotiationSectionsKt.showPeriods again with its captured set, the two
 * callbacks and the composer, using updateFlags(1) as the change word.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetContentComposable implements Function2 {
    public final Set items;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    /**
     * The trailing int is not stored, so the change word always comes from the constant 1 and
     * never from the caller.
     */
    public SetContentComposable(Set items, Function1 onSelect, Function0 onDismiss, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        NegotiationSectionsKt.showPeriods(items, onSelect, onDismiss, composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
