/*
 * Restartable wrapper that calls CategorySelectionSheet again with the captured category list,
 * sub-category map, dismiss and apply callbacks and initially selected names, plus the supplied
 * Composer, always with updateFlags(1).
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderListLambda implements Function2 {
    public final Map $item;
    public final List $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final List $selectedDisplayNames;

    /**
     * Field names do not match their values: $onClick holds categories, $item the sub-category
     * map, and $onSelect the onApply callback. The final int is dropped.
     */
    public RenderListLambda(List categories, Map subCategoriesMap, Function0 onDismiss, Function1 onApply, List initialSelected, int i) {
        this.$onClick = categories;
        this.$item = subCategoriesMap;
        this.$onDismiss = onDismiss;
        this.$onSelect = onApply;
        this.$selectedDisplayNames = initialSelected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VelveFenComposablesKt.CategorySelectionSheet(this.$onClick, this.$item, this.$onDismiss, this.$onSelect, this.$selectedDisplayNames, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
