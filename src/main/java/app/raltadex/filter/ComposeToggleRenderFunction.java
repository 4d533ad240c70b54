/*
 * Wraps one ToggleRow call as a Compose lambda, replaying the captured checked state, change
 * callback and enabled flag.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class ComposeToggleRenderFunction implements Function2 {
    public final boolean checked;
    /**
     * Forwarded to ToggleRow as is; this class never calls it itself.
     */
    public final Function1 onCheckedChange;
    public final boolean enabled;
    public final int changed;

    public ComposeToggleRenderFunction(boolean checked, Function1 onCheckedChange, boolean enabled, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before updateChangedFlags, so 0 becomes 1, for example. The
        // composer's incoming int is unboxed and not used.
        ComposeSelectorsKt.ToggleRow(this.checked, this.onCheckedChange, this.enabled, composer, ComposeRuntimeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
