/*
 * Compose lambda that calls FilterScreens.FilterEditorDialog again with seventeen captured values
 * plus the composer and updateFlags(1). The values are the dismiss and confirm actions, the
 * FilterApplyCallback owner, the item set with its selection callback, four selected sets, three
 * strings, four booleans and a change callback. The incoming change integer is only unboxed.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.functions.FilterApplyCallback;

public final class FormComposable implements Function2 {
    public final Function0 onDismiss;
    /**
     * The same FilterApplyCallback type on which SearchStateAction calls onApply; here it is only
     * passed on to the dialog.
     */
    public final FilterApplyCallback owner;
    public final Function0 onConfirm;
    public final boolean enabled;
    public final Set items;
    public final Function1 onSelect;
    public final Set selectedA;
    public final Set selectedB;
    public final Set selectedC;
    public final Set selectedD;
    public final String title;
    public final String label;
    public final boolean flagA;
    public final boolean flagB;
    public final String hint;
    public final boolean flagC;
    public final Function1 onChange;

    /**
     * The trailing int is dropped. Order matters in the call below, because four Sets and several
     * booleans stand next to each other and a swap would still compile.
     */
    public FormComposable(Function0 onDismiss, FilterApplyCallback owner, Function0 onConfirm, boolean enabled, Set items, Function1 onSelect, Set selectedA, Set selectedB, Set selectedC, Set selectedD, String title, String label, boolean flagA, boolean flagB, String hint, boolean flagC, Function1 onChange, int i) {
        this.onDismiss = onDismiss;
        this.owner = owner;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedA = selectedA;
        this.selectedB = selectedB;
        this.selectedC = selectedC;
        this.selectedD = selectedD;
        this.title = title;
        this.label = label;
        this.flagA = flagA;
        this.flagB = flagB;
        this.hint = hint;
        this.flagC = flagC;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change word always comes from the constant 1, so obj2 has no effect on how the
        // dialog is recomposed.
        int i = ComposeRuntimeUtils.updateFlags(1);
        FilterScreens.FilterEditorDialog(onDismiss, owner, onConfirm, enabled, items, onSelect, selectedA, selectedB, selectedC, selectedD, title, label, flagA, flagB, hint, flagC, onChange, composer, i);
        return Unit.INSTANCE;
    }
}
