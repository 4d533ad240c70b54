package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders CategorySelectionSheet with the arguments in constructor order: first list, map,
 * dismiss, select, then second list.
 */
public final class RenderListLambda implements Function2 {
    public final Map $item;
    public final List $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final List $selectedDisplayNames;

    public RenderListLambda(List list, Map map, Function0 function0, Function1 function1, List list2, int i) {
        this.$onClick = list;
        this.$item = map;
        this.$onDismiss = function0;
        this.$onSelect = function1;
        this.$selectedDisplayNames = list2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Flags are always 1. The constructor's trailing int is not stored.
        VelveFenComposablesKt.CategorySelectionSheet(this.$onClick, this.$item, this.$onDismiss, this.$onSelect, this.$selectedDisplayNames, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
