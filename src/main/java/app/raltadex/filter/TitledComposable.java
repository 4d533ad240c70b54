/*
 * Compose lambda that calls NegotiationSectionsKt.showWorkingTimes again with eleven captured
 * values and the composer. The values are a mode, an item set, two strings and an enabled flag,
 * each with its callback, and a show action. The call adds the two change words showWorkingTimes
 * takes.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
    public final int mode;
    public final Function1 onDismiss;
    public final Set items;
    public final Function1 onSelect;
    /**
     * title and subtitle are both Strings, and each is followed by a Function1 callback, so
     * swapping either pair in the call would still compile.
     */
    public final String title;
    public final Function1 onTitle;
    public final String subtitle;
    public final Function1 onSubtitle;
    public final boolean enabled;
    public final Function1 onEnable;
    public final Function0 onShow;

    /**
     * The trailing int is not stored, which is why the call below can use a fixed change word.
     */
    public TitledComposable(int mode, Function1 onDismiss, Set items, Function1 onSelect, String title, Function1 onTitle, String subtitle, Function1 onSubtitle, boolean enabled, Function1 onEnable, Function0 onShow, int i) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
        this.title = title;
        this.onTitle = onTitle;
        this.subtitle = subtitle;
        this.onSubtitle = onSubtitle;
        this.enabled = enabled;
        this.onEnable = onEnable;
        this.onShow = onShow;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored, and updateFlags(1) is always passed (the eleventh argument
        // has its own change word, 0).
        NegotiationSectionsKt.showWorkingTimes(mode, onDismiss, items, onSelect, title, onTitle, subtitle, onSubtitle, enabled, onEnable, onShow, composer, ComposeRuntimeUtils.updateFlags(1), 0);
        return Unit.INSTANCE;
    }
}
