/*
 * Composable lambda that renders the stored modifier and content through
 * FragmentEventHandler.render.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class RenderContentFunction implements Function2 {
    public final Modifier holder;
    public final Function1 content;

    public RenderContentFunction(Modifier holder, Function1 content, int flags) {
        this.holder = holder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        FragmentEventHandler.render(holder, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
