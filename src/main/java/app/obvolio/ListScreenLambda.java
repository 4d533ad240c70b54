/*
 * Holds every argument of one ObvoLioBottomSheetScreen call: callbacks, the item list, the filter
 * map, the selected ids, the query text, the expanded and loading flags, and a UserStatus. When it
 * is invoked with a Composer, it calls that screen again with exactly those values. Each replay
 * uses the values captured at construction, so a change in query, flags or status needs a new
 * instance.
 */
package app.obvolio;

import runtime.ComposeRuntimeUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.menu.UserStatus;

public final class ListScreenLambda implements Function2 {
    public final Function0 onRefresh;
    public final Function1 onSelect;
    /**
     * The List, Map and Set are kept by reference, not copied. Any change that their owner makes
     * later is visible in the next replay.
     */
    public final List items;
    public final Map filters;
    public final Set selectedIds;
    public final String query;
    public final boolean expanded;
    public final boolean loading;
    public final Function1 onQueryChange;
    /**
     * This UserStatus is forwarded unchanged as the tenth argument of the screen call.
     */
    public final UserStatus options;
    public final Function0 onRetry;

    public ListScreenLambda(Function0 onRefresh, Function1 onSelect, List items, Map filters, Set selectedIds,
            String query, boolean expanded, boolean loading, Function1 onQueryChange, UserStatus options,
            Function0 onRetry, int changed) {
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.items = items;
        this.filters = filters;
        this.selectedIds = selectedIds;
        this.query = query;
        this.expanded = expanded;
        this.loading = loading;
        this.onQueryChange = onQueryChange;
        this.options = options;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The screen receives flags computed from the constant 1 by
        // ComposeRuntimeUtils.updateChangedFlags.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        // The arguments follow the constructor order, then the Composer, the computed flags and a
        // trailing 0 as the last int argument.
        ObvoLioBottomSheetScreenKt.ObvoLioBottomSheetScreen(
                onRefresh,
                onSelect,
                items,
                filters,
                selectedIds,
                query,
                expanded,
                loading,
                onQueryChange,
                options,
                onRetry,
                composer,
                changedFlags,
                0
        );
        return Unit.INSTANCE;
    }
}
