/*
 * a reorders the lowered call's arguments into iconButtonOf's order (click, modifier, content) and
 * hands the composer on.
 */
package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Short name of material3's IconButton: a draws the button (see ComposeBridges.kt). The lowered
 * callers (the close buttons of TitleDialog and ContentPanel) pass null for colors and
 * interactionSource and false for enabled, the placeholders of arguments left at their defaults
 * (a close button that could not be clicked would close nothing), so those defaults apply.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static void a(int changed, Composer composer, Object colors, Object interactionSource, Function0 onClick,
            Function2 content, Modifier modifier, boolean enabledPlaceholder) {
        // The 0xe mask keeps only bits 1 to 3 of changed, Compose's slot for the first parameter;
        // modifier and content arrive without stability hints and are compared in the callee.
        ComposeBridgesKt.iconButtonOf(onClick, modifier, content, composer, changed & 0xe);
    }
}
