/*
 * Restartable wrapper that calls CategoryChip again with the captured text, selection flag, count
 * and click callback, plus the Composer passed in.
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderFlagIntLambda implements Function2 {
    public final int $count;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $text;

    /**
     * The trailing int i2 is not kept, so recomposition always passes updateFlags(1) instead of
     * the caller's flags.
     */
    public RenderFlagIntLambda(String text, boolean selected, int count, Function0 onClick, int i2) {
        this.$text = text;
        this.$selected = selected;
        this.$count = count;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VelveFenComposablesKt.CategoryChip(this.$text, this.$selected, this.$count, this.$onClick, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
