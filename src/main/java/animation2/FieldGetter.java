package animation2;

import kotlin.jvm.functions.Function1;

public final class FieldGetter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Returns the vector's single component, boxed.
        Vector1D vector = (Vector1D) obj;
        return vector.value;
    }
}
