/*
 * Composable two-argument lambda that calls ImageContent.render again with the arguments captured
 * at construction.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamRenderFunction implements Function2 {
    public final painting.PaintSource modifier;
    public final String text;
    public final androidx.compose.ui.Modifier holder;
    public final content.AlignmentSpec alignment;
    public final layout.ScaleMode colors;
    public final float weight;
    public final int changed;
    public final int defaultFlags;

    public ParamRenderFunction(painting.PaintSource modifier, String text, androidx.compose.ui.Modifier holder, content.AlignmentSpec alignment, layout.ScaleMode colors, float weight, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.holder = holder;
        this.alignment = alignment;
        this.colors = colors;
        this.weight = weight;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Sets the lowest bit of the captured mask before updating it, so changed 6 becomes 7;
        // defaultFlags is passed through unchanged.
        int changedFlags = runtime.ComposeRuntimeUtils.updateChangedFlags(changed | 1);
        ImageContent.render(modifier, text, holder, alignment, colors, weight, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
