/*
 * Recomposition callback that redraws the footer content with the captured enabled flag, dismiss
 * handler and confirm handler.
 */
package alarmsetting.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmSettingComposeLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    /**
     * The flags captured at creation, not the invoke argument, feed the recomposition flags.
     */
    public final int changedFlags;

    public AlarmSettingComposeLambda(boolean enabled, Function0 onDismiss, Function1 onConfirm, int changedFlags) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This composer is the one the runtime supplies for the restart, and it goes straight to
        // FooterContent.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is always set on the captured flags before RecomposeScopeImplKt.updateChangedFlags runs. For example, 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FooterKt.FooterContent(this.enabled, this.onDismiss, this.onConfirm, composer, changed);
        return Unit.INSTANCE;
    }
}
