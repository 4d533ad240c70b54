/*
 * Replays a ListScreen.ListContent call on a new composer with a stored entry list, one Function1
 * search callback and six Function0 callbacks. Arguments go out in constructor order; the six
 * Function0 callbacks share a type, so only their positions keep them apart.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarListContent implements Function2 {

    public final Function0 onClose;

    public final Function1 onSearch;

    public final List entries;

    public final Function0 onReset;

    public final Function0 onOpen;

    public final Function0 onSave;

    public final Function0 onShow;

    public final Function0 onBack;

    /**
     * Flags of the original call. invoke sets bit 0 before calling updateChangedFlags; for
     * example, 0 becomes 1 and 8 becomes 9.
     */
    public final int flags;

    public ToolbarListContent(List entries, Function0 onBack, Function1 onSearch, Function0 onOpen, Function0 onClose, Function0 onSave, Function0 onReset, Function0 onShow, int flags) {

        this.entries = entries;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onOpen = onOpen;
        this.onClose = onClose;

        this.onSave = onSave;
        this.onReset = onReset;
        this.onShow = onShow;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        // Uses the same callback order that ToolbarContent uses for ListScreenContent, with
        // entries in place of the view model.
        ListScreen.ListContent(
                entries,
                onBack,
                onSearch,
                onOpen,
                onClose,
                onSave,
                onReset,
                onShow,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
