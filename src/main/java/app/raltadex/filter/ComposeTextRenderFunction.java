/*
 * Wraps one ChipButton call as a Compose lambda. The constructor receives the two ints first,
 * while invoke passes text, enabled flag, click handler and modifier, then the composer and both
 * ints.
 */
package app.raltadex.filter;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;


public final class ComposeTextRenderFunction implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    /**
     * The argument order here differs from both the field order and the call order. Swapping flags
     * and changed at a call site would move the low-bit OR onto the wrong value.
     */
    public ComposeTextRenderFunction(int flags, int changed, String text, Function0 onClick, Modifier modifier, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ChipButton gets the captured values in its order (enabled is its selected), then the
        // composer, the updated flags and changed unmodified (its defaults).
        ComposeSelectorsKt.ChipButton(this.text, this.enabled, this.onClick, this.modifier, composer, ComposeRuntimeUtils.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
