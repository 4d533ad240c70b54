/*
 * Composable body that provides the captured view settings to its subtree and composes a
 * ComposeBody inside it with the same color, enabled flag, modifier and state. When the low mask
 * bits allow skipping, it skips the group instead.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import platform.ViewSettings;

public final class ThemedContent implements Function2 {


    public final ViewSettings theme;

    public final long color;

    public final boolean enabled;

    public final androidx.compose.ui.Modifier modifier;

    public final HandleState state;

    public ThemedContent(ViewSettings theme, long color, boolean enabled, androidx.compose.ui.Modifier modifier, HandleState state)
    {
        this.theme = theme;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;
        int mask = (Integer) p1;

        if (composer.shouldExecute((mask & 3) != 2, mask & 1))
        {
            // The ComposeBody lambda is wrapped again on each execution, and 56 is passed
            // unchanged as the change flags of provide.
            runtime.LocalProviders.provide(platform.PlatformLocals.viewSettings.provides(this.theme), lambdas.ComposableLambdaFactory.create(1260045569, new ComposeBody(this.color, this.enabled, this.modifier, this.state), composer), composer, 56);
        }
        else
        {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
