/*
 * Compose lambda that calls NegotiationSectionsKt.showSchedule again with nine captured values,
 * the composer and updateFlags(1). The values are a mode, two sets with their callbacks, a
 * visibility flag, a change callback and a finish action. The incoming change integer is only
 * unboxed.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentComposable implements Function2 {
    /**
     * Passed as the first argument to showSchedule without any check.
     */
    public final int mode;
    public final Function1 onDismiss;
    public final Set items;
    public final Function1 onSelect;
    public final Set selected;
    public final Function1 onClose;
    public final boolean visible;
    public final Function1 onChange;
    public final Function0 onFinish;

    /**
     * The trailing int is dropped. items and selected are both Sets, and four callbacks are
     * Function1, so the order in the call below must follow showSchedule's parameters.
     */
    public SheetContentComposable(int mode, Function1 onDismiss, Set items, Function1 onSelect, Set selected, Function1 onClose, boolean visible, Function1 onChange, Function0 onFinish, int i) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onClose = onClose;
        this.visible = visible;
        this.onChange = onChange;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The change word is rebuilt from the constant 1 on every call, whatever Integer Compose
        // passed in.
        NegotiationSectionsKt.showSchedule(mode, onDismiss, items, onSelect, selected, onClose, visible, onChange, onFinish, composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
