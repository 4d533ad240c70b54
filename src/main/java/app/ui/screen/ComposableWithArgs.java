/*
 * Wraps PasswordInputScreenKt.PasswordInputField as a function of a composer and a boxed int. Ids,
 * label, hint, enabled flag and five callbacks are captured at construction, with the change bits
 * current then. All of them are forwarded in one call.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWithArgs implements Function2 {
    /**
     * This value may be null; intId is a separate primitive that always exists. The field receives
     * both.
     */
    public final Integer boxedId;
    public final int intId;
    public final String label;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValue;
    public final String hint;
    /**
     * Passed straight to the field. No code here branches on it.
     */
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int changedBits;

    public ComposableWithArgs(
            Integer boxedId,
            int intId,
            String label,
            Function1 onChange,
            Function0 onClick,
            Function0 onLongClick,
            Function1 onValue,
            String hint,
            boolean enabled,
            Function0 onDismiss,
            int changedBits) {
        this.boxedId = boxedId;
        this.intId = intId;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValue = onValue;
        this.hint = hint;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is only type-checked and then dropped. The captured bits are used
        // instead, with their lowest bit forced on, so 2 becomes 3.
        int changed = ComposeRuntimeUtils.updateChangedFlags(this.changedBits | 1);
        PasswordInputScreenKt.PasswordInputField(this.boxedId, this.intId, this.label, this.onChange, this.onClick, this.onLongClick, this.onValue, this.hint, this.enabled, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
