/*
 * Stores a modifier, a callback, an id and change flags. When invoked with a composer, it draws
 * the back button with them and passes 0 as the last argument.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTimerCallback implements Function2 {
    public final Modifier owner;
    public final Function0 onTimeout;
    public final long id;
    public final int changed;

    public ComposableTimerCallback(Modifier owner, Function0 onTimeout, long id, int changed) {
        this.owner = owner;
        this.onTimeout = onTimeout;
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, e.g. 0 becomes 1;
        // the incoming change value is only null-checked.
        int changedBits = ComposeRuntimeUtils.updateChangedFlags(changed | 1);
        BackButtonKt.BackButton(owner, onTimeout, id, composer, changedBits, 0);
        return Unit.INSTANCE;
    }
}
