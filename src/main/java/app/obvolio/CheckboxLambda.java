/*
 * Captures a label, a checked flag and a toggle callback as a Function2. When it is invoked with a
 * Composer, it calls SearchComposables.SelectableItem with them again.
 */
package app.obvolio;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CheckboxLambda implements Function2 {
    public final String label;
    public final boolean checked;
    public final Function0 onToggle;

    public CheckboxLambda(String label, boolean checked, Function0 onToggle, int changed) {
        this.label = label;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The composable receives flags computed from the constant 1 by
        // ComposeRuntimeUtils.updateChangedFlags.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        // The checked value is the one fixed at construction; a later change needs a new instance
        // of this lambda.
        SearchComposables.SelectableItem(label, checked, onToggle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
