/*
 * Composed modifier that attaches a pointer-input handler built from remembered values: a
 * coroutine scope, a MutableState shared with a ClickHandler run as a disposable effect, and a
 * state made from the callback. The handler is a LogsTabFactory that receives the scope, that
 * MutableState and the callback state. It is rebuilt only when those keys change or its slot is
 * empty.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.lazy.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import app.pointer.PointerInput;
import app.runtime.Effects;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class PointerModifierFactory implements ComposableFunction3 {
    public final Function1 callback;

    public PointerModifierFactory(Function1 messageCallback) {
        this.callback = messageCallback;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        final Modifier $this$composed = (Modifier) o;
        final Composer $composer = (Composer) o2;
        ((Integer) o3).intValue();
        $composer.o(-102778667);

        // Remembered values are matched by the order of the rememberedValue calls, so these blocks
        // must keep this sequence on every composition.
        Object consume = $composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        // The scope is created once, while the slot is still empty, and kept across
        // recompositions.
        if (consume == empty) {
            consume = Effects.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
            $composer.updateRememberedValue(consume);
        }

        final CoroutineScope scope = (CoroutineScope) consume;
        Object rememberedValue = $composer.rememberedValue();

        if (rememberedValue == empty) {
            rememberedValue = androidx.compose.runtime.l_2.f(null);
            $composer.updateRememberedValue(rememberedValue);
        }
        final MutableState currentOffset = (MutableState) rememberedValue;
        final MutableState callback = androidx.compose.runtime.l_2.g(this.callback, $composer);

        final boolean changed = $composer.changed(null);
        Object effect = $composer.rememberedValue();
        if (changed || effect == empty) {
            // The ClickHandler shares currentOffset with the pointer handler built below, and
            // DisposableEffect runs it with a null key.
            effect = new ClickHandler(currentOffset, 1);
            $composer.updateRememberedValue(effect);
        }
        Effects.DisposableEffect(null, (Function1) effect, $composer);

        // Bitwise | instead of || makes every changed call run on every composition, which keeps
        // the composer's slot sequence fixed.
        final boolean rememberedValue1 = $composer.changedInstance(scope) | $composer.changed(null) | $composer.changed(callback);
        Object consume2 = $composer.rememberedValue();

        if (rememberedValue1 || consume2 == empty) {
            consume2 = new LogsTabFactory(scope, currentOffset, callback);
            $composer.updateRememberedValue(consume2);
        }

        final PointerInputEventHandler handler = (PointerInputEventHandler) consume2;
        // pointerInput gets a null key together with the remembered handler instance.
        final Modifier resultModifier = PointerInput.pointerInput(Modifier.Companion, null, handler);

        $composer.l();

        return resultModifier;
    }
}
