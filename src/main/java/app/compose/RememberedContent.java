package app.compose;

import androidx.compose.runtime.Composer;

import geometry.DismissEvent;

import runtime.MutableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Remembers a state made by factory, animates a value starting from it, and hands content a
 * supplier of the current animated value.
 */
public final class RememberedContent implements functions.ComposableFunction3 {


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
        ui.ContentHolder ch = (ui.ContentHolder) p0;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        composer.o(759876635);

        Object state = composer.E();

        Composer.a_3.a empty = Composer.a_3.a;

        // Created only when the slot is empty, so factory runs once and later passes reuse the
        // stored state.
        if (state == empty) {
            state = androidx.compose.runtime.l_2.d(this.factory);
            composer.z(state);
        }

        MutableStateHolder value = (MutableStateHolder) state;
        state = composer.E();

        if (state == empty) {

            // The start value is copied once at creation. Later changes to the state do not
            // recreate the animation.
            DismissEvent launchValue = new DismissEvent(((DismissEvent) value.getValue()).packed);
            motion.TypeConverter easing = HandleAnimation.converter;
            DismissEvent targetValue = new DismissEvent(HandleAnimation.threshold);
            state = new motion.AnimatedValue<>(launchValue, easing, targetValue, 8);
            composer.z(state);
        }

        motion.AnimatedValue animation = (motion.AnimatedValue) state;

        Unit key = Unit.INSTANCE;
        boolean trigger = composer.G(animation);
        state = composer.E();

        if (trigger || state == empty)
        {
            // Rebuilt only when the animation instance changes or nothing is cached.
            state = new HandleAnimationEffect(value, animation, null);
            composer.z(state);
        }

        runtime.Effects.launch(composer, key, (Function2) state);
        motion.ValueState current = animation.currentState;
        // The supplier is recreated when the current value state changes, so it always reads the
        // latest one.
        boolean mapKey = composer.n(current);

        state = composer.E();
        if (mapKey || state == empty) {
            state = new LambdaSupplier(current, 0);
            composer.z(state);
        }
        ui.ContentHolder result = (ui.ContentHolder) content.invoke((Function0) state);
        composer.l();
        return result;
    }
}
