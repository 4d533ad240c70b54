/*
 * Replays a KeywordSelectionKt.SelectableChip call on a given composer with the stored title,
 * selection, click callback, enabled state and modifier. It keeps two flag words: changed goes
 * through updateChangedFlags after bit 0 is set, while changedAux is passed through untouched as
 * the last argument.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableItemContent implements Function2 {
    public final String title;
    public final int changed;
    public final Modifier modifier;
    /**
     * Second flag word, forwarded as is. Unlike changed, it gets no bit 0 and no
     * updateChangedFlags call.
     */
    public final int changedAux;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public SelectableItemContent(String title, boolean selected, Function0 onClick, boolean enabled, Modifier modifier, int changed, int changedAux) {

        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    public final Object invoke(Object composer, Object changedArg) {
        KeywordSelectionKt.SelectableChip(
                title,
                selected,
                onClick,
                enabled,
                modifier,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(changed | 1),
                changedAux);

        return Unit.INSTANCE;
    }

}
