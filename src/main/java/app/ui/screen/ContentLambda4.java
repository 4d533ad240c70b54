package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final boolean trim;
    public final kotlin.jvm.functions.Function1 callback;
    public final int flags;

    public ContentLambda4(boolean trim, kotlin.jvm.functions.Function1 callback, int flags) {
        this.trim = trim;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // Sets bit 0 of the captured flags before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3; the incoming value is
        // only unboxed and must be an Integer.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TermsAgreementScreenKt.AgreeAllItem(this.trim, this.callback, (Composer) composer, newFlags);
        return Unit.INSTANCE;
    }
}
