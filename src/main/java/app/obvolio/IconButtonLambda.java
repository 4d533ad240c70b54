/*
 * Captures a title, an enabled flag, an icon resource id and a click handler as a Function2. When
 * it is invoked with a Composer, it calls SearchComposables.ClickableCountChip with them.
 */
package app.obvolio;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class IconButtonLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    /**
     * Holds an int resource id that is passed unchanged to the chip.
     */
    public final int iconRes;
    public final Function0 onClick;

    public IconButtonLambda(String title, boolean enabled, int iconRes, Function0 onClick, int changed) {
        this.title = title;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on are computed from the constant 1 by
        // ComposeRuntimeUtils.updateChangedFlags.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        SearchComposables.ClickableCountChip(title, enabled, iconRes, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
