/*
 * Modifier factory that animates a DismissEvent value. It remembers a state seeded from the
 * factory, an AnimatedValue starting at that state's value, and an effect built from both. It then
 * hands content a remembered supplier over the animation's current state and returns the modifier
 * that content builds.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import geometry.DismissEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RememberedContent implements kotlin.jvm.functions.Function3 {


    public final Function0 factory;

    public final Function1 content;

    public RememberedContent(Function0 factory, Function1 content)
    {

        this.factory = factory;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2)
    {
        androidx.compose.ui.Modifier ch = (androidx.compose.ui.Modifier) p0;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        composer.startReplaceGroup(759876635);

        Object state = composer.rememberedValue();

        Object empty = Composer.Companion.getEmpty();

        // Each rememberedValue call advances to the next slot, so these remember steps must stay
        // in this order or each would read another step's cached object.
        if (state == empty) {
            state = androidx.compose.runtime.l_2.d(this.factory);
            composer.updateRememberedValue(state);
        }

        MutableStateHolder value = (MutableStateHolder) state;
        state = composer.rememberedValue();

        // The animation is created only on first composition, starting from the state's value at
        // that moment, and is not rebuilt when that state changes later.
        if (state == empty) {

            DismissEvent launchValue = new DismissEvent(((DismissEvent) value.getValue()).packed);
            motion.TypeConverter easing = HandleAnimation.converter;
            DismissEvent targetValue = new DismissEvent(HandleAnimation.threshold);
            state = new motion.AnimatedValue<>(launchValue, easing, targetValue, 8);
            composer.updateRememberedValue(state);
        }

        motion.AnimatedValue animation = (motion.AnimatedValue) state;

        Unit key = Unit.INSTANCE;
        boolean trigger = composer.changedInstance(animation);
        state = composer.rememberedValue();

        if (trigger || state == empty)
        {
            state = new HandleAnimationEffect(value, animation, null);
            composer.updateRememberedValue(state);
        }

        // The key passed here is Unit, a constant, so the launch key is the same on every
        // recomposition.
        runtime.Effects.launch(composer, key, (Function2) state);
        motion.ValueState current = animation.currentState;
        // The supplier is rebuilt whenever the animation's currentState object differs, so content
        // always reads the current one.
        boolean mapKey = composer.changed(current);

        state = composer.rememberedValue();
        if (mapKey || state == empty) {
            state = new LambdaSupplier(current, 0);
            composer.updateRememberedValue(state);
        }
        androidx.compose.ui.Modifier result = (androidx.compose.ui.Modifier) content.invoke((Function0) state);
        composer.endReplaceGroup();
        return result;
    }
}
