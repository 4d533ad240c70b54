/*
 * Composable lambda that renders its content through ErrorConsumer.invokeContent with the stored
 * modifier and flags, always passing updateChangedFlags(1) as the changed bits.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposable implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public SizedComposable(Modifier baseModifier, int changed, int flags) {
        modifier = baseModifier;
        this.flags = flags;
    }

    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        ErrorConsumer.invokeContent(modifier, composer, ComposeRuntimeUtils.updateChangedFlags(1), flags);
        final Object currentUnit = Unit.INSTANCE;

        return currentUnit;
    }
}
