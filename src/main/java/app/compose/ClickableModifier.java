/*
 * Builds a modifier that draws a selection handle over the incoming modifier. It reads the handle
 * color from the composition local, remembers a ColorDrawAction keyed on color, click callback and
 * enabled flag, and passes that action to DrawModifiers.withCache.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickableModifier implements kotlin.jvm.functions.Function3 {


    public final Function0 onClick;

    public final boolean enabled;

    public ClickableModifier(Function0 onClick, boolean enabled)
    {
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2)
    {
        androidx.compose.ui.Modifier base = (androidx.compose.ui.Modifier) p0;

        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        composer.startReplaceGroup(-196777734);
        long color = ((SelectionColors) composer.consume(SelectionColorLocals.localColors)).handleColor;
        Object slot;
        Object state = Composer.Companion.getEmpty();

        boolean k = composer.s(color);
        Function0 paramA = this.onClick;
        k |= composer.changed(paramA);

        boolean en = this.enabled;
        k |= composer.changed(en);

        slot = composer.rememberedValue();

        // The action is rebuilt when any of the three keys changed or nothing is remembered yet,
        // so the draw cache gets a new lambda only when its inputs differ.
        if (k || slot == state) {

            slot = new ColorDrawAction(color, paramA, en);
            composer.updateRememberedValue(slot);
        }

        androidx.compose.ui.Modifier clickable = draw.DrawModifiers.withCache(base, (Function1) slot);
        // The replace group opened at the start must be closed before returning so the group
        // structure stays balanced.
        composer.endReplaceGroup();
        return clickable;
    }
}
