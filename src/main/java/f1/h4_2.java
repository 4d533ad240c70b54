/*
 * b accepts Text's full lowered argument list but hands only a subset on to textOfString.
 */
package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** Short name of material3's Text: b draws a string (see ComposeBridges.kt). */
public final class h4_2 {
    private h4_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        // changed1 is not passed on; size, weight, spacing, alignment, line height, overflow, wrap
        // and line limits come from style or Text's defaults.
        ComposeBridgesKt.textOfString(text, modifier, color, style, defaults, composer, changed);
    }
}
