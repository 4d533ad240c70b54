/*
 * Applies a multi-selection: the set in $selectedDisplayNames becomes a List handed to $onToggle,
 * after which $onRestore is called.
 */
package app.velvefen;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopySetAction implements Function0 {
    public final MutableState $selectedDisplayNames;
    public final Function0 $onRestore;
    public final Function1 $onToggle;

    public CopySetAction(Function1 onToggle, Function0 onRestore, MutableState mutableState) {
        this.$onToggle = onToggle;
        this.$onRestore = onRestore;
        this.$selectedDisplayNames = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state must hold a Set or the cast throws. The list is built before $onRestore runs,
        // so it reflects the selection at the moment of the tap.
        this.$onToggle.invoke(CollectionsKt.toList((Set) this.$selectedDisplayNames.getValue()));
        this.$onRestore.invoke();
        return Unit.INSTANCE;
    }
}
