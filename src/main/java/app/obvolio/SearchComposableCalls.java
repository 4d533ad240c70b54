/*
 * Static forwarders behind a private constructor; each passes all its arguments, composer and
 * changed flags included, unchanged to the SearchComposables function it wraps.
 */
package app.obvolio;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * The job-type sheet's lowered rows reach the source-form chips of SearchComposables here, under
 * the names they call: ClickableCountChip (a category with its chosen count) and ToggleChip (a job
 * type to pick, SelectableItem).
 */
public final class SearchComposableCalls {
    private SearchComposableCalls() {
    }

    public static void ClickableCountChip(String text, boolean checked, int count, Function0 onClick, Composer composer, int changed) {
        SearchComposables.ClickableCountChip(text, checked, count, onClick, composer, changed);
    }

    /**
     * The one renamed call: ToggleChip lands on SelectableItem, which takes no count.
     */
    public static void ToggleChip(String text, boolean checked, Function0 onClick, Composer composer, int changed) {
        SearchComposables.SelectableItem(text, checked, onClick, composer, changed);
    }
}
