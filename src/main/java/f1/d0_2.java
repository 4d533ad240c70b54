/*
 * a forwards every argument to iconOfPainter, moving defaults ahead of composer and changed; the
 * whole changed mask and the defaults bits pass through unaltered.
 */
package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Short name of material3's Icon: a draws a painter (see ComposeBridges.kt). */
public final class d0_2 {
    private d0_2() {
    }

    public static void a(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeBridgesKt.iconOfPainter(painter, description, modifier, tint, defaults, composer, changed);
    }
}
