/*
 * Calls HeaderBar again with the captured text, the onRemove callback and the supplied Composer,
 * using updateFlags(1).
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderStringLambda implements Function2 {
    public final Function0 $onAdd;
    public final String $onBack;

    /**
     * $onBack stores the text and $onAdd the onRemove callback; the int argument is discarded.
     */
    public RenderStringLambda(String text, Function0 onRemove, int i) {
        this.$onBack = text;
        this.$onAdd = onRemove;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VelveFenComposablesKt.HeaderBar(this.$onBack, this.$onAdd, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
