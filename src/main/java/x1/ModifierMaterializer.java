/*
 * A static Java entry to Compose UI's materializeModifier, which resolves composed modifiers
 * against the composer; its result is returned as is.
 */
package x1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Stand-in for Compose UI's ComposedModifierKt: c materializes a modifier for a layout node. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
