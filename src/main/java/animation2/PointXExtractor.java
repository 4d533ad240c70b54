/*
 * Maps its argument by classId. Id 0 truncates an AnimationVector1D's value to an int. Id 1
 * returns Unit without reading the argument. Other ids cast the argument to Result and then return
 * Unit.
 */
package animation2;

import androidx.compose.animation.core.AnimationVector1D;

import results.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointXExtractor implements Function1 {
    public final int classId;

    public PointXExtractor(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                AnimationVector1D vector = (AnimationVector1D) obj;
                // The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return Integer.valueOf((int) vector.getValue());
            case 1:
                return Unit.INSTANCE;
            default:
                Result it = (Result) obj;
                return Unit.INSTANCE;
        }
    }
}
