/*
 * Wraps one TabItem call as a Compose lambda, replaying the captured text, enabled flag and click
 * handler whenever the composer invokes it.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class ComposeFlagRenderFunction implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    public ComposeFlagRenderFunction(String text, boolean enabled, Function0 onClick, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are the constant updateChangedFlags(1), and neither int argument feeds into
        // them.
        ComposeSelectorsKt.TabItem(this.text, this.enabled, this.onClick, composer, ComposeRuntimeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
