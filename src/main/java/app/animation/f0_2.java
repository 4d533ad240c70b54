/*
 * Forwards straight to AnimatedVisibility on the caller's composer and keeps no state of its own;
 * only modifier and label can be defaulted here.
 */
package app.animation;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** Short name of the animation library's AnimatedVisibilityKt: b is AnimatedVisibility (a null modifier or label is left to its default). */
public final class f0_2 {
    private f0_2() {
    }

    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed) {
        // The default bits follow parameter order, so modifier, the second parameter, is 2 and
        // label, the fifth, is 16; with both null the mask is 18.
        int defaults = (modifier == null ? 2 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? Modifier.Companion : modifier, enter, exit,
                label == null ? "AnimatedVisibility" : label, content, composer, changed, defaults);
    }
}
