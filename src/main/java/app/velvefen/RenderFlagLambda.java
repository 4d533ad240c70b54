/*
 * Calls SelectionRow again with the captured label, selection flag and click callback and the
 * supplied Composer, using updateFlags(1).
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderFlagLambda implements Function2 {
    public final Function0 $onClick;
    /**
     * Holds the isSelected boolean, despite its name; it is passed as SelectionRow's second
     * argument.
     */
    public final boolean $onSelect;
    public final String $text;

    public RenderFlagLambda(String label, boolean isSelected, Function0 onClick, int i) {
        this.$text = label;
        this.$onSelect = isSelected;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VelveFenComposablesKt.SelectionRow(this.$text, this.$onSelect, this.$onClick, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
