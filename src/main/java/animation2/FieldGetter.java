/*
 * Returns the current value of an AnimationVector1D argument as a boxed Float; any other argument
 * type throws on the cast.
 */
package animation2;

import androidx.compose.animation.core.AnimationVector1D;

import kotlin.jvm.functions.Function1;

public final class FieldGetter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationVector1D vector = (AnimationVector1D) obj;
        return vector.getValue();
    }
}
