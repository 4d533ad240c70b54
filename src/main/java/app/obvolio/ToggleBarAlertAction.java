/*
 * Flips a boolean setting held in enabledState and reports the new value through onToggle. When
 * ObvoLioBottomSheetScreenKt.isChecked reports false, it first scans the selected JobTypeInfo set
 * for entries whose sub-category contains "bar". If any entry matches, it shows a warning toast
 * and removes those entries from the selection before the flip. When isChecked reports true, the
 * selection is left untouched.
 */
package app.obvolio;

import android.content.Context;

import com.tellania.app.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.menu.JobTypeInfo;

import app.ads.ui.ToastKt;

public final class ToggleBarAlertAction implements Function0<Unit> {
    public final Context context;
    public final Function1 onToggle;
    public final MutableState enabledState;
    public final MutableState selectedSet;

    public ToggleBarAlertAction(Context context, Function1 onToggle, MutableState enabledState,
            MutableState selectedSet) {
        this.context = context;
        this.onToggle = onToggle;
        this.enabledState = enabledState;
        this.selectedSet = selectedSet;
    }

    @Override
    public final Unit invoke() {
        MutableState barAlertState = enabledState;
        // When switching on, selected entries matching "bar" trigger a warning and a set update
        if (!ObvoLioBottomSheetScreenKt.isChecked(barAlertState)) {
            MutableState selected = selectedSet;
            Iterable selectedItems = (Iterable) ((Set) selected.getValue());
            ArrayList list = new ArrayList();
            for (Object element : selectedItems) {
                JobTypeInfo it = (JobTypeInfo) element;
                // The match ignores case and accepts the text anywhere in the sub-category, so
                // "Bar" and "BAR" also match.
                if (StringsKt.contains(it.getSubCategory(), "bar", true)) {
                    list.add(element);
                }
            }
            if (!list.isEmpty()) {
                // The toast receives the warning drawable, the fixed message and 24 as its last
                // argument.
                Integer icWarning = R.drawable.ic_warning;
                ToastKt.showToast(
                        context,
                        "bar \uc54c\ubc14 \uc81c\uc678 \uc124\uc815 \uc2dc \ubc14(bar) \uc54c\ubc14\uc815\ubcf4\ub294 \uc5f4\ub78c\ud558\uc2e4 \uc218 \uc5c6\uc5b4\uc694.",
                        icWarning,
                        24
                );
                // The matches are taken out of the selection.
                Set updated = SetsKt.minus(
                        (Set) selected.getValue(),
                        (Iterable) CollectionsKt.toList(list));
                // A new set replaces the old value rather than changing it in place, so the state
                // sees a new object. For example, a selection {A, B} in which only A matches
                // becomes {B}.
                selected.setValue(updated);
            }
        }
        // The flip always happens, whether or not any entries were removed. For example, false
        // becomes true.
        barAlertState.setValue(!(Boolean) barAlertState.getValue());
        // The value is read back after the write, so onToggle receives the new state.
        Boolean enabled = (Boolean) barAlertState.getValue();
        onToggle.invoke(enabled);
        return Unit.INSTANCE;
    }
}
