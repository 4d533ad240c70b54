/*
 * Wraps one Divider call as a Compose lambda, replaying a captured Modifier, long, float and two
 * ints each time the composer invokes it.
 */
package app.raltadex.filter;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;


public final class ComposeRenderFunction implements Function2 {
    public final Modifier content;
    public final long id;
    public final float offset;
    public final int flags;
    public final int changed;

    public ComposeRenderFunction(Modifier content, long id, float offset, int flags, int changed) {
        this.content = content;
        this.id = id;
        this.offset = offset;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags goes through updateChangedFlags with its low bit set, while changed is passed raw
        // as the last argument; for example, flags 4 becomes updateChangedFlags(5).
        ComposeSelectorsKt.Divider(this.content, this.id, this.offset, composer, ComposeRuntimeUtils.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
