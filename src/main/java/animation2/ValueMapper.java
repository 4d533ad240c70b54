package animation2;

import androidx.compose.animation.core.AnimationVector1D;
import kotlin.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Float into an AnimationVector1D for id 0. Any other id returns Unit, but the default
 * branch still casts, so a non-null argument that is not a Result throws.
 */
public final class ValueMapper implements Function1 {
    public final int classId;

    public ValueMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                float value = (Float) obj;
                return new AnimationVector1D(value);
            case 1:
                return Unit.INSTANCE;
            default:
                Result it = (Result) obj;
                return Unit.INSTANCE;
        }
    }
}
