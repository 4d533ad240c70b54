/*
 * Recomposition callback that redraws a version item from the values captured at creation: the
 * text, style, enabled and selected flags, the Modifier and both click handlers. The runtime's
 * changed argument is only cast and null-checked. The flags come from the captured values instead.
 */
package alarmsetting.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextBadgeComposeLambda implements Function2 {
    public final String text;
    public final int style;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier shape;
    public final Function1 onClick;
    public final Function0 onLongClick;
    /**
     * The change flags of the original call, re-marked with bit 0 on every recomposition.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Stores each argument as given, with no validation. Reference arguments are kept by
     * reference, not copied.
     */
    public TextBadgeComposeLambda(String text, int style, boolean enabled, boolean selected, Modifier shape, Function1 onClick, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 0 of changedFlags is always set before RecomposeScopeImplKt.updateChangedFlags runs. For example, 6 becomes 7.
        // defaultFlags is passed through as captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep the constructor's order, with the composer and both flag values added
        // after the click handlers.
        HomeVersionScreensKt.drawVersionItem(this.text, this.style, this.enabled, this.selected, this.shape, this.onClick, this.onLongClick, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
