/*
 * a loads a painter from a drawable id, swapping the caller's changed-then-composer order into
 * painterResource's compiled order, composer then changed.
 */
package d3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Short name of Compose's painter resources: a is painterResource. */
public final class b_2 {
    private b_2() {
    }

    public static Painter a(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
