/*
 * Calls Material 3's MaterialTheme directly with the caller's composer and changed flags, adding a
 * default mask built from which optional arguments are null.
 */
package styling;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's MaterialTheme as lowered code calls it: content runs with the colour scheme, and a
 * null shapes or typography keeps Material's default. Java reaches the composable function that
 * lowered Kotlin cannot call.
 */
public final class StyledContent {
    private StyledContent() {
    }

    @SuppressWarnings("unchecked")
    public static void wrap(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        // As in Compose's default masks, 2 marks shapes and 4 marks typography as omitted, so both
        // null gives 6; colorScheme is never marked, so it must be given.
        int defaults = (shapes == null ? 2 : 0) | (typography == null ? 4 : 0);
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
