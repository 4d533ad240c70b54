/*
 * Wraps IdInputScreenKt.IdInputField as a function of a composer and a boxed int. A nullable id, a
 * primitive id, a label and five callbacks are captured, along with the change bits that were
 * current when the wrapper was built.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRendererExtended implements Function2 {
    /**
     * This boxed id may be null, while intId always holds a value. Both are passed on unchanged.
     */
    public final Integer boxedId;
    public final int intId;
    public final String label;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValue;
    public final Function1 onExtra;
    public final int changedBits;

    public ComposableRendererExtended(
            Integer boxedId,
            int intId,
            String label,
            Function1 onChange,
            Function0 onClick,
            Function0 onLongClick,
            Function1 onValue,
            Function1 onExtra,
            int changedBits) {
        this.boxedId = boxedId;
        this.intId = intId;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValue = onValue;
        this.onExtra = onExtra;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the captured bits reach the field. The incoming int is dropped after its type
        // check, and the lowest bit is forced on, so 6 becomes 7 before conversion.
        int changed = ComposeRuntimeUtils.updateChangedFlags(this.changedBits | 1);
        IdInputScreenKt.IdInputField(this.boxedId, this.intId, this.label, this.onChange, this.onClick, this.onLongClick, this.onValue, this.onExtra, composer, changed);
        return Unit.INSTANCE;
    }
}
