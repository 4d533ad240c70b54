/*
 * Maps its argument by classId: id 0 unpacks a PackedFloatPair into a Vector2D, and the other ids
 * only cast or check the argument before returning Unit.
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nodes.NodeScope;

import results.Result;

import unit.PackedFloatPair;

public final class ResultMapper implements Function1 {
    public final int classId;

    public ResultMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                PackedFloatPair packedBoundsToRect = (PackedFloatPair) obj;
                long packed = packedBoundsToRect.packedValue;
                // The high 32 bits hold x's float bits and the low 32 hold y's, and
                // Float.intBitsToFloat turns each back into a float.
                return new Vector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
            case 1:
                ((NodeScope) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                return Unit.INSTANCE;
            default:
                Result it = (Result) obj;
                return Unit.INSTANCE;
        }
    }
}
