/*
 * Graphics-layer block for a sheet's enter and exit. Each invoke sets scale, alpha and origin on
 * the layer it is given. With immediate set, it skips the animations and uses fixed end values
 * chosen by the transition's current visibility: 1 and 1 when visible, 0.8 and 0 when not.
 * Otherwise it reads the live scale and alpha animations.
 */
package app.compose.lambdas;

import app.compose.animation.Transition;
import app.compose.animation.TransitionState;
import app.compose.graphics.OriginValue;
import app.compose.graphics.SubscriptionEmitter;
import app.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetAnimationLambda implements Function1 {
    public final /* synthetic */ boolean immediate;
    public final /* synthetic */ TransitionState transitionState;
    public final /* synthetic */ MutableState origin;
    public final /* synthetic */ MutableStateHolder scale;
    public final /* synthetic */ MutableStateHolder alpha;

    /**
     * Takes the scale and alpha child animations but stores them through their MutableStateHolder
     * type, which is all invoke needs to read the values.
     */
    public SheetAnimationLambda(boolean immediate, TransitionState transitionState, MutableState origin, Transition.ChildAnimation scale, Transition.ChildAnimation alpha) {
        this.immediate = immediate;
        this.transitionState = transitionState;
        this.origin = origin;
        this.scale = scale;
        this.alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object target) {
        TransitionState transitionState = this.transitionState;
        // Visibility is read once, so the three immediate branches below agree for this frame.
        MutableState visible = transitionState.current;
        SubscriptionEmitter layer = (SubscriptionEmitter) target;
        layer.setScaleX(!this.immediate ? ((Number) this.scale.getValue()).floatValue() : ((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.8f);
        layer.setScaleY(!this.immediate ? ((Number) this.scale.getValue()).floatValue() : ((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.8f);
        layer.setAlpha(!this.immediate ? ((Number) this.alpha.getValue()).floatValue() : ((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.0f);
        // The origin is applied on every call, whichever branch set the scale and alpha.
        layer.setOrigin(((OriginValue) this.origin.getValue()).packed);
        return Unit.INSTANCE;
    }
}
