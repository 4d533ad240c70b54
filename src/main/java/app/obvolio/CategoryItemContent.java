/*
 * Bridges a CategoryItemRenderer to the untyped four-argument function a lazy list item takes:
 * scope and composer are cast, index and changed are unboxed, and Unit is always returned.
 */
package app.obvolio;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A search result row as the lowered SearchResultsBuilder lays it out: the source-form
 * CategoryItemRenderer drawn for the item index with the composer given (forced: the renderer is a
 * new object for each new result list).
 */
public final class CategoryItemContent implements Function4 {
    private final CategoryItemRenderer renderer;

    public CategoryItemContent(CategoryItemRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Arguments of other types throw ClassCastException; the low bit of changed is set on
        // every call.
        renderer.invoke((LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue() | 1);
        return Unit.INSTANCE;
    }
}
