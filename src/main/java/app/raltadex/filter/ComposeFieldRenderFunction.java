/*
 * Wraps one IconTextButton call as a Compose two-argument lambda. It holds the text, click
 * handler, modifier, enabled flag and two ints captured at construction, and replays them each
 * time the composer invokes it.
 */
package app.raltadex.filter;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;


public final class ComposeFieldRenderFunction implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final boolean enabled;
    public final int flags;

    /**
     * The constructor takes the two ints first, which is a different order from the IconTextButton
     * call.
     */
    public ComposeFieldRenderFunction(int changed, int flags, String text, Function0 onClick, Modifier modifier, boolean enabled) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed is the icon resource, passed in IconTextButton's order; flags is the one passed
        // through updateChangedFlags with its low bit set.
        ComposeSelectorsKt.IconTextButton(this.text, this.onClick, this.modifier, this.changed, this.enabled, composer, ComposeRuntimeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
