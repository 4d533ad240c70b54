/*
 * Holds the arguments of a KeywordSelectionKt.ExpandableListContent call and replays them on a
 * given composer. The fields are final and set once in the constructor, so each invoke of one
 * instance renders the same entries, keys, expanded state, callbacks and modifier; only the
 * composer differs.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import runtime.ComposeRuntimeUtils;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableListContent implements Function2 {
    public final Function1 onChange;
    public final Modifier modifier;
    public final Function0 onToggle;
    public final List entries;
    /**
     * Changed flags from the first call. invoke passes flags | 1 to updateChangedFlags, which sets
     * bit 0; for example, 4 becomes 5.
     */
    public final int flags;
    public final boolean expanded;
    public final Set keys;

    public ExpandableListContent(List entries, Set keys, Function1 onChange, boolean expanded, Function0 onToggle, Modifier modifier, int flags) {

        this.entries = entries;
        this.keys = keys;
        this.onChange = onChange;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        KeywordSelectionKt.ExpandableListContent(
                entries,
                keys,
                onChange,
                expanded,
                onToggle,
                modifier,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(flags | 1));

        return Unit.INSTANCE;
    }

}
