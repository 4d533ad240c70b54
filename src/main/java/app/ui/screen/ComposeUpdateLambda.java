/*
 * A Compose restart lambda that calls TermsItem again with its captured arguments and the Composer
 * it is given. It is a two-argument function: the first argument is cast to Composer, and the
 * second must be an Integer. Only the captured flags are recomputed.
 */
package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean readOnly;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int flagsMask;

    public ComposeUpdateLambda(String text, boolean enabled, kotlin.jvm.functions.Function1 onValueChange,
                               boolean readOnly, boolean visible, kotlin.jvm.functions.Function0 onClick,
                               int flags, int flagsMask) {
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
        this.flagsMask = flagsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here, before TermsItem
        // is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so flags 6 becomes 7 and 7 stays 7; flagsMask goes to
        // TermsItem untouched.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments are forwarded in capture order, with the Composer placed just before the two
        // flag values.
        TermsAgreementScreenKt.TermsItem(this.text, this.enabled, this.onValueChange, this.readOnly, this.visible, this.onClick, composer, newFlags, this.flagsMask);
        return Unit.INSTANCE;
    }
}
