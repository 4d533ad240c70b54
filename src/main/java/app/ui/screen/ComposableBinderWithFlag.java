/*
 * Wraps TermsAgreementScreenKt.StartButton as a function of a composer and a boxed int, so the
 * button can be called again later with the action, modifier and enabled flag captured at
 * construction.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBinderWithFlag implements Function2 {
    public final Function0 action;
    public final boolean enabled;
    public final Modifier info;
    public final int changedBits;

    /**
     * Arguments come in a different order from the fields: changedBits is first and enabled is
     * last.
     */
    public ComposableBinderWithFlag(int changedBits, Function0 action, Modifier info, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
        this.info = info;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changedBits are kept and only the lowest bit is forced on, so 4 becomes 5 and
        // 5 stays 5. The incoming int's value is dropped.
        int changed = ComposeRuntimeUtils.updateChangedFlags(this.changedBits | 1);
        // StartButton takes its arguments first, then the composer, the change word and the defaults (none).
        TermsAgreementScreenKt.StartButton(this.action, this.info, this.enabled, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
